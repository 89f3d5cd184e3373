/*
 * Shows a bottom-sheet list of comments for one source, with a reply view for a single comment's
 * replies and a text input dialog for posting. Callers build it with an activity, call init, which
 * registers the LiveData observers the first time only, and then call show, which builds a new
 * sheet and asks the view model for the first page. The one RecyclerView switches between
 * mainAdapter and replyAdapter, and replyMode decides which adapter likes, counts and load-more
 * act on. A post goes from the input dialog through content inspection to viewModel.comment, and
 * the publish observer inserts the returned comment locally instead of reloading. init must run
 * before show, because setupDialog uses viewModel and sourceId.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galvarel.app.base.common.base.BaseRefreshActivity;
import com.galvarel.app.base.common.data.bean.InspectionType;
import com.galvarel.app.news.R;
import com.galvarel.app.news.information.ui.home.bean.CommentPage;
import com.galvarel.app.news.information.ui.home.bean.PublishCommentResBean;
import com.galvarel.app.news.information.ui.home.vm.CommentVM;
import com.galvarel.app.news.information.widget.comment.CommentDialogMutiAdapter;
import com.galvarel.app.news.information.widget.comment.dialog.InputTextMsgDialog;
import com.galvarel.app.user.ui.login.LoginHelper;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论底部弹窗
 */

public class CommentBottomSheet implements BaseQuickAdapter.RequestLoadMoreListener {
    /** 底部弹框对象 */
    private BottomSheetDialog bottomSheetDialog;
    /** 根布局 */
    private View contentView;
    /** 关闭按钮 */
    private ImageView closeButton;
    /** 关闭按钮（回复模式） */
    private ImageView closeButtonReply;
    /** 返回按钮（回复模式） */
    private ImageView backButton;
    /** 评论数标题 */
    private TextView commentCountText;
    /** 评论数标题（回复模式） */
    private TextView commentCountReplyText;
    /** 标题布局 */
    private View titleLayout;
    /** 标题布局（回复模式） */
    private View titleLayoutReply;
    /** 评论输入弹框对象 */
    private InputTextMsgDialog inputDialog;
    /** 表情输入按钮 */
    private ImageView emojiButton;
    /** 文字输入提示区域 */
    private RelativeLayout commentLayout;
    /**
     * Shared by both lists: setupDialog attaches mainAdapter, showReplyList swaps in replyAdapter,
     * and the back button swaps mainAdapter back.
     */
    private RecyclerView recyclerView;
    /** 主列表适配器 */
    private CommentDialogMutiAdapter mainAdapter;
    /** 回复列表适配器 */
    private CommentDialogMutiAdapter replyAdapter;
    /**
     * Holds only the comment whose replies are open; showReplyList clears and refills it and
     * copies it into the reply list's first row.
     */
    private List<CommentPage.CommentItem> commentList = new ArrayList<>();
    private CommentVM viewModel;
    /** Block reasons shown under a comment's block button. */
    private BlockReasonPopup blockPopup;
    /**
     * Used as the Context for views and dialogs and as the LifecycleOwner for every observer.
     */
    private BaseRefreshActivity activity;
    /** 弹框拖拽比例 */
    private float slideOffset = 0f;
    /**
     * Replaced by init before any request is made.
     */
    private String sourceId = "aff6a1776d0447389fce90f529f17a55";
    /** 是否是回复状态 */
    private boolean replyMode = false;
    /** 评论数 */
    int commentCount = 0;
    /** 回复数 */
    int replyCount = 0;
    /** 当前选中的评论 */
    CommentPage.CommentItem selectedComment;
    /**
     * 暂存pos
     */
    int replyPosition;
    /**
     * Copied from replyPosition by sendComment; the publish observer treats a value of 0 or more
     * as a reply to put under the open comment, and -1 as a top-level comment for the main list.
     */
    private int targetPosition;
    int pendingOffset = 0;

    /**
     * Stores only the activity; all views are built later in setupDialog.
     */
    public CommentBottomSheet(BaseRefreshActivity activity) {
        this.activity = activity;
    }

    /**
     * Guards observeViewModel so that calling init again for another source does not register a
     * second set of observers, each of which would handle every result again.
     */
    private boolean initialized = false;
    /**
     * How far the list scrolled when the input opened; the dismiss callback scrolls back by the
     * negative of it.
     */
    private int topOffset;
    /**
     * 初始化 viewmodel 监听
     * @param sourceId 评论对象 id
     * @param commentCount 评论数
     * @param viewModel 评论 viewmodel
     */
    public void init(String sourceId, int commentCount, CommentVM viewModel) {
        // Later setupDialog and load-more requests use these three values, so init must be called
        // again before show if the source changes.
        this.sourceId = sourceId;
        this.commentCount = commentCount;
        this.viewModel = viewModel;
        viewModel.resetSon();
        if (!initialized) {
            initialized = true;
            observeViewModel();
        }
    }


    /**
     * Drops the old input dialog completely, so the next showInputDialog builds a new one whose
     * hint and send listener use that call's arguments.
     */
    private void dismissDialog() {
        if (null != inputDialog) {
            if (inputDialog.isShowing()) inputDialog.dismiss();
            inputDialog.cancel();
            inputDialog = null;
        }
    }

    /**
     * 获取当前屏幕高度
     *
     * @return int
     */
    private int getScreenHeight() {
        // Used as the peek height, so the collapsed sheet is as tall as the screen.
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public void scrollListBy(int offset){
        // A positive offset moves the content up. If recyclerView has not been set yet, the
        // NullPointerException is caught and printed.
        try {
            recyclerView.smoothScrollBy(0, offset);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 显示评论输入弹框
     *
     * @param view 被点击的条目, 用于滚动列表
     * @param isReply 是否是回复
     * @param item 被回复的评论
     */
    private void showInputDialog(View view, boolean isReply, MultiItemEntity item, int replyPosition) {
        // Because of this call inputDialog is always null below, so a new dialog is created on
        // every call.
        dismissDialog();

        topOffset = 0;
        if(view != null) {
            // getTop is the row's top inside the list, so scrolling by it brings the tapped row to
            // the top above the keyboard; for example a top of 300 px scrolls 300 px up, and
            // dismiss scrolls -300 px back.
            topOffset = view.getTop();
            scrollListBy(topOffset);
        }
        if (inputDialog == null) {
            inputDialog = new InputTextMsgDialog(activity, R.style.common_dialog);
            if(item != null) {
                CommentPage.CommentItem reply = (CommentPage.CommentItem)item;
                // The cast assumes that any item passed in is a CommentPage.CommentItem; the hint
                // becomes the reply label plus the nickname and a colon.
                inputDialog.setHint(AppUtils.getString(R.string.info_reply) + reply.getNickName() + ":");
            }
            inputDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                /**
                 * 输入框发送按钮点击
                 *
                 * @param inputText 输入内容
                 */
                @Override
                public void onTextSend(String inputText) {
                    // The text is only sent if the inspection callback reports success.
                    checkInspectionThenSend(isReply, item, replyPosition, inputText);
                }

                @Override
                public void dismiss() {
                    scrollListBy( -topOffset);
                }
            });
            // After the dialog closes, the hint goes back to the default prompt.
            inputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    /*收起后输入框重置*/
                    inputDialog.setHint(AppUtils.getString(R.string.info_say_some_love_notice));
                }
            });
        }

        showInput();
    }


    /**
     * 处理 viewmodel 数据监听
     */
    private void observeViewModel() {
        // The result's data is the adapter position of the liked row; markLiked updates that row
        // in whichever list the current mode shows.
        viewModel.commitlike.observe(activity, new Observer<LiveDataResult<Integer>>() {
            @Override
            public void onChanged(LiveDataResult<Integer> resultLiveData) {
                if (resultLiveData == null) return;
                markLiked(resultLiveData.getData());
            }
        });
        // 评论回复(评论)
        viewModel.publishcommentresbean.observe(activity, new Observer<LiveDataResult<PublishCommentResBean>>() {
            @Override
            public void onChanged(LiveDataResult<PublishCommentResBean> resultLiveData) {
                if (resultLiveData == null) return;
                // On success the new comment is built from the response and inserted locally; the
                // list is not fetched again.
                if (resultLiveData.isSuccessed()) {
                    // A targetPosition of 0 or more means the post was a reply sent from the reply
                    // view, or from the bottom input while a comment was selected.
                    if(targetPosition >= 0) {
                        // A single row of type 4 is the empty placeholder and must go before real
                        // rows are added.
                        if (replyAdapter.getData().size() == 1 && replyAdapter.getData().get(0).getItemType() == 4) {
                            replyAdapter.getData().clear();
                        }

                        // Row 0 of the reply list is the parent comment. It is the same object
                        // that sits in the main list, so its reply count is raised there too, and
                        // mainAdapter is refreshed.
                        CommentPage.CommentItem item = (CommentPage.CommentItem) replyAdapter.getData().get(0);
                        item.setSonNum(item.getSonNum() + 1);
                        mainAdapter.notifyDataSetChanged();

                        PublishCommentResBean resbean = resultLiveData.getData();
                        CommentPage.CommentItem replyComment = new CommentPage.CommentItem();
                        replyComment.setUserId(resbean.getUserId());
                        replyComment.setParentId(resbean.getParentId());
                        if(UserManager.getUserInfo() != null) {
                            replyComment.setHeadImgUrl(UserManager.getUserInfo().getImg());
                        }
                        replyComment.setContent(resbean.getContent());
                        replyComment.setLikeCount(resbean.getLikeCount());
                        replyComment.setId(resbean.getId());
                        replyComment.setNewsId(resbean.getTargetId());
                        replyComment.setNickName(resbean.getNickName());
                        replyComment.setCommentType(resbean.getLevel());
                        replyComment.setStatus(resbean.getStatus());
                        replyComment.setCreatedDate(resbean.getCreateTime());
                        replyComment.setReplyNickName(resbean.getReplyNickName());

                        // Index 1 puts the new reply right below the parent header, so the newest
                        // reply shows first.
                        replyAdapter.addData(1, replyComment);
                        replyAdapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(0);

                    }else {
                        // Top-level case: the new comment goes to index 0 of the main list, and
                        // the list scrolls to it.
                        if (mainAdapter == null) return;
                        if (mainAdapter.getData().size() == 1 && mainAdapter.getData().get(0).getItemType() == 4) {
                            mainAdapter.getData().clear();
                        }
                        PublishCommentResBean resbean = resultLiveData.getData();
                        CommentPage.CommentItem replyComment = new CommentPage.CommentItem();
                        replyComment.setUserId(resbean.getUserId());
                        if(UserManager.getUserInfo() != null) {
                            replyComment.setHeadImgUrl(UserManager.getUserInfo().getImg());
                        }
                        replyComment.setContent(resbean.getContent());
                        replyComment.setLikeCount(resbean.getLikeCount());
                        replyComment.setId(resbean.getId());
                        replyComment.setNewsId(resbean.getTargetId());
                        replyComment.setNickName(resbean.getNickName());
                        replyComment.setCommentType(resbean.getLevel());
                        replyComment.setStatus(resbean.getStatus());
                        replyComment.setCreatedDate(resbean.getCreateTime());
                        mainAdapter.addData(0, replyComment);
                        mainAdapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(0);
                    }
                    //更新评论数
                    if(replyMode) {
                        // In reply mode the reply counter also goes up; commentCount goes up for
                        // every successful post. The new total is posted on the event bus under
                        // this key for listeners elsewhere.
                        replyCount ++;
                        commentCountReplyText.setText(replyCount + AppUtils.getString(R.string.info_num_reply));
                    }


                    commentCount ++;
                    commentCountText.setText(commentCount + AppUtils.getString(R.string.info_num_notice));
                    LiveEventBus.get("KEY_MICVIDEO_COMMENT_COUNT", Integer.class).post(commentCount);
                } else {
                    ToastUtils.show(AppUtils.getString(R.string.info_refresh_no_net));
                }
            }
        });
        // In reply mode the server's count becomes replyCount. In main mode the value is ignored
        // and the title shows commentCount from init plus local posts, or the no-comments text
        // when it is 0 or less.
        viewModel.commentCounts.observe(activity, new Observer<LiveDataResult<Integer>>() {
            @Override
            public void onChanged(LiveDataResult<Integer> resultLiveData) {
                if (resultLiveData == null) return;
                int counts = resultLiveData.getData();

                if(replyMode) {
                    replyCount = counts;
                    commentCountReplyText.setText(counts + AppUtils.getString(R.string.info_num_reply));
                }else {
                    if( commentCount > 0 ) {
                        commentCountText.setText(commentCount + AppUtils.getString(R.string.info_num_notice));
                        LiveEventBus.get("KEY_MICVIDEO_COMMENT_COUNT", Integer.class).post(commentCount);
                    }else {
                        commentCountText.setText(AppUtils.getString(R.string.info_no_notice));
                    }
                }
            }
        });
        viewModel.commentBeanDatas.observe(activity, new Observer<LiveDataResult<List<CommentPage.CommentItem>>>() {
            @Override
            public void onChanged(LiveDataResult<List<CommentPage.CommentItem>> resultLiveData) {
                if (resultLiveData == null) return;
                boolean isCanLoadMore = false;
                if (resultLiveData.isSuccessed()) {
                    // A successful result whose error code is MIN_VALUE+1 marks a fresh first
                    // page, so the old rows are cleared before the new ones are appended.
                    if(resultLiveData.getErrorCode() == Integer.MIN_VALUE+1) {
                        if(mainAdapter.getData() != null) {
                            mainAdapter.getData().clear();
                            mainAdapter.notifyDataSetChanged();
                        }
                    }
                    List<CommentPage.CommentItem> result = resultLiveData.getData();

                    List<MultiItemEntity> tempList = new ArrayList<>();
                    tempList.addAll(result);

                    if (mainAdapter.getData() == null) {
                        mainAdapter.setNewData(tempList);
                    } else {
                        // 去除数据集中的空对象
                        if (mainAdapter.getData().size() == 1 && mainAdapter.getData().get(0).getItemType() == 4) {
                            mainAdapter.getData().clear();
                        }
                        // Each page is appended to the rows already loaded; for example 15 rows
                        // plus a page of 10 gives 25.
                        mainAdapter.getData().addAll(tempList);
                        mainAdapter.notifyDataSetChanged();
                    }
                    mainAdapter.loadMoreComplete();
                    // Load-more stays on after any success while the list has rows; the count
                    // check in onLoadMoreRequested decides when to stop.
                    isCanLoadMore = mainAdapter.getData() != null && !mainAdapter.getData().isEmpty();
                } else {
                    // MIN_VALUE on failure means there are no comments: the list is replaced by a
                    // single type 4 placeholder row and the title shows the no-comments text.
                    if (resultLiveData.getErrorCode() == Integer.MIN_VALUE) {
                        List<MultiItemEntity> list = new ArrayList<>();
                        list.add(new MultiItemEntity() {
                            @Override
                            public int getItemType() {
                                return 4;
                            }
                        });
                        commentCountText.setText(AppUtils.getString(R.string.info_no_notice));
                        mainAdapter.setNewData(list);
                    } else {
                        String msg;
                        // MAX_VALUE carries a server message to show as it is; any other code
                        // clears the list and shows the no-network toast.
                        if (resultLiveData.getErrorCode() == Integer.MAX_VALUE) {
                            msg = resultLiveData.getErrorMsg();
                        } else {
                            if (mainAdapter.getData() != null) {
                                mainAdapter.getData().clear();
                                mainAdapter.notifyDataSetChanged();
                            }
                            msg = AppUtils.getString(R.string.info_refresh_no_net);
                        }
                        ToastUtils.show(msg);
                    }
                }
                // Any failure leaves isCanLoadMore false, so loading more is turned off.
                mainAdapter.setEnableLoadMore(isCanLoadMore);
            }
        });
        // Handles pages of replies for the open comment in the same way, except that row 0, the
        // parent header, is always kept.
        viewModel.commentBeanDatasSon.observe(activity, new Observer<LiveDataResult<List<CommentPage.CommentItem>>>() {
            @Override
            public void onChanged(LiveDataResult<List<CommentPage.CommentItem>> resultLiveData) {
                if (resultLiveData == null) return;
                boolean isCanLoadMore = false;
                if (resultLiveData.isSuccessed()) {
                    List<CommentPage.CommentItem> result = resultLiveData.getData();
                    List<MultiItemEntity> tempList = new ArrayList<>();
                    tempList.addAll(result);
                    if (replyAdapter.getData() == null) {
                        replyAdapter.setNewData(tempList);
                    } else {
                        // 去除数据集中的空对象
                        if (replyAdapter.getData().size() == 1 && replyAdapter.getData().get(0).getItemType() == 4) {
                            replyAdapter.getData().clear();
                        }
                        replyAdapter.getData().addAll(tempList);
                        replyAdapter.notifyDataSetChanged();
                    }
                    replyAdapter.loadMoreComplete();
                    isCanLoadMore = replyAdapter.getData() != null && !replyAdapter.getData().isEmpty();
                } else {
                    // MIN_VALUE appends an empty list, so the header and the replies already
                    // loaded stay as they are.
                    if (resultLiveData.getErrorCode() == Integer.MIN_VALUE) {
                        ArrayList<MultiItemEntity> list = new ArrayList<>();
                        replyAdapter.getData().addAll(list);
                    } else {
                        String msg;
                        if (resultLiveData.getErrorCode() == Integer.MAX_VALUE) {
                            msg = resultLiveData.getErrorMsg();
                        } else {
                            if (replyAdapter.getData() != null) {
                                // On other failures, every row after the header is removed, which
                                // needs the header at index 0.
                                replyAdapter.getData().subList(1, replyAdapter.getData().size()).clear();
                                replyAdapter.notifyDataSetChanged();
                            }
                            msg = AppUtils.getString(R.string.info_refresh_no_net);
                        }
                        ToastUtils.show(msg);
                    }
                }
                replyAdapter.setEnableLoadMore(isCanLoadMore);

            }
        });
    }

    private void onEmptyAction() {
    }

    /**
     * 显示回复列表
     *
     * @param position 数据索引
     * @param item      当前评论实体
     */
    private void showReplyList(int position, CommentPage.CommentItem item) {
        // Exceptions here, for example before setupDialog has set recyclerView, are caught and
        // printed.
        try {
            commentList.clear();
            // The flag is set on the shared item, and the back button clears it again.
            item.setIsDiaplayAllReply(true);
            commentList.add(item);
            List<MultiItemEntity> data = new ArrayList<>();
            data.addAll(commentList);
            // A new adapter is made each time, with the tapped comment as its only row until the
            // replies arrive.
            replyAdapter = new CommentDialogMutiAdapter(data);
            recyclerView.setAdapter(replyAdapter);
            replyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The view tag holds the row's entity type; rows in the reply list are tagged
                    // 2.
                    int entiType = (Integer) view.getTag();
                    // 回复列表中的条目 tag 为 2
                    if(entiType == 2) {
                        if (view.getId() == R.id.rl_group) {
                            // The row position is passed as replyPosition, so the publish observer
                            // puts the result under the header.
                            showInputDialog((View) view.getParent(), true, (MultiItemEntity)replyAdapter.getData().get(position), position);
                        } else if (view.getId() == R.id.tv_comment_block) {
                            blockPopup.showPopup(null, null, view, String.valueOf(((CommentPage.CommentItem) replyAdapter.getData().get(position)).getId()));
                        } else if (view.getId() == R.id.ll_like) {
                            CommentPage.CommentItem comment = (CommentPage.CommentItem)replyAdapter.getData().get(position);
                            if(!comment.isLike()) {
                                // A like is only sent for a comment not yet liked; markLiked
                                // raises the count when the result comes back.
                                viewModel.praiseComment(position, comment.getId());
                            }
                        }
                    }
                }
            });
            // Mode is switched before the request, so replies and counts arriving for it are
            // routed to the reply view.
            setReplyMode(true, item, position);
            viewModel.resetSon();
            viewModel.requestNewCommentsSon(String.valueOf(item.getId()), false);

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the two title bars and binds the buttons for the chosen mode.
     */
    private void setReplyMode(boolean isReplyMode, CommentPage.CommentItem item, int position) {
        replyMode = isReplyMode;
        if (replyMode) {
            titleLayout.setVisibility(View.GONE);
            titleLayoutReply.setVisibility(View.VISIBLE);
            closeButtonReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Going back clears the flag, puts the item back at its main-list position,
                    // attaches mainAdapter again and turns reply mode off.
                    item.setIsDiaplayAllReply(false);
                    mainAdapter.setData(position, item);
                    recyclerView.setAdapter(mainAdapter);
                    setReplyMode(false, null, -1);
                }
            });
        } else {
            // Clearing the selection makes the bottom input post a top-level comment again.
            selectedComment = null;
            titleLayout.setVisibility(View.VISIBLE);
            titleLayoutReply.setVisibility(View.GONE);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomSheetDialog.dismiss();
                }
            });
        }
    }

    private void showInput() {
        inputDialog.show();
    }

    /**
     * 创建并显示评论列表弹框
     */
    private void setupDialog() {
        // A sheet from an earlier show is dismissed first; exceptions while doing so are ignored.
        if (null != bottomSheetDialog) {
            try {
                bottomSheetDialog.dismiss();
                bottomSheetDialog = null;
                commentList.clear();
            }catch (Exception e){
            }
        }
        // The block reasons load now, so they are there when a comment's block button is tapped.
        blockPopup = new BlockReasonPopup(activity, activity, 3);
        contentView = View.inflate(activity, R.layout.dialog_bottomsheet, null);
        titleLayout = contentView.findViewById(R.id.dialog_bottomsheet_rl_title);
        titleLayoutReply = contentView.findViewById(R.id.dialog_bottomsheet_rl_title1);
        closeButton = contentView.findViewById(R.id.dialog_bottomsheet_iv_close);
        commentCountText = contentView.findViewById(R.id.tv_comment_count);

        closeButtonReply = contentView.findViewById(R.id.dialog_bottomsheet_iv_close1);
        commentCountReplyText = contentView.findViewById(R.id.tv_comment_count1);
        backButton = contentView.findViewById(R.id.tv_comment_back);
        emojiButton = contentView.findViewById(R.id.iv_emoji);

        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static flag asks the next input dialog to open with the emoji panel; the
                // click goes through commentLayout so that the login check still applies.
                InputTextMsgDialog.isShowEmoji = true;
                commentLayout.performClick();
            }
        });

        setReplyMode(replyMode, null, -1);
        recyclerView = contentView.findViewById(R.id.dialog_bottomsheet_rv_lists);
        commentLayout = contentView.findViewById(R.id.rl_comment);
        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who are not logged in are sent to login, and no input opens.
                if (!LoginHelper.isLogin()) {
                    LoginHelper.toLogin(activity);
                    return;
                }
                // selectedComment is set when a comment's replies are opened, so the bottom input
                // then replies to that comment.
                if( selectedComment == null) {
                    showInputDialog(null, false, null, -1);
                }else {
                    //回复
                    showInputDialog(null, true, selectedComment, replyPosition);
                }
            }
        });

        // Starts empty; the commentBeanDatas observer fills it.
        mainAdapter = new CommentDialogMutiAdapter(new ArrayList<MultiItemEntity>());
        mainAdapter.setEventClickListener(new CommentDialogMutiAdapter.EventClickListener() {
            @Override
            public void onEventClick(int position, CommentPage.CommentItem item) {
                // Stores the position and item so the bottom input and the back button can use
                // them.
                replyPosition = position;
                selectedComment = item;
                showReplyList(position, item);
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Full notifyDataSetChanged refreshes happen often, so item animations are turned off.
        disableItemAnimation(recyclerView);
        // Registers this class's onLoadMoreRequested for the main list.
        mainAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mainAdapter);
        mainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tag 1 is a main-list comment row and tag 4 is the empty placeholder.
                int entiType = (Integer) view.getTag();
                // 1: 主列表评论条目, 4: 空数据占位
                switch (entiType) {
                    case 1: {
                        if (view.getId() == R.id.rl_group) {
                            // -1 is passed as replyPosition, so the publish observer adds the
                            // result to the top of the main list, even though the item's id is
                            // sent with it.
                            showInputDialog((View) view.getParent(), false, (MultiItemEntity)mainAdapter.getData().get(position), -1);
                        } else if (view.getId() == R.id.tv_comment_block) {
                            blockPopup.showPopup(null, null, view, String.valueOf(((CommentPage.CommentItem) mainAdapter.getData().get(position)).getId()));
                        } else if (view.getId() == R.id.ll_like) {
                            CommentPage.CommentItem comment = (CommentPage.CommentItem)mainAdapter.getData().get(position);
                            if(!comment.isLike()) {
                                viewModel.praiseComment(position, comment.getId());
                            }
                        }
                        break;
                    }
                    case 4: {
                        onEmptyAction();
                        break;
                    }
                }
            }
        });

        bottomSheetDialog = new BottomSheetDialog(activity, R.style.common_dialog);
        bottomSheetDialog.getWindow().setWindowAnimations(R.style.dialog_bottom);
        bottomSheetDialog.setContentView(contentView);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // The sheet container is made transparent so the layout's own background shows.
        View bgView = bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bgView != null) {
            bgView.setBackgroundColor(Color.TRANSPARENT);
        }

        // The behavior belongs to contentView's parent, the sheet container; peeking at full
        // screen height opens the sheet fully.
        final BottomSheetBehavior behavior = BottomSheetBehavior.from((View) contentView.getParent());
        behavior.setPeekHeight(getScreenHeight());
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                CommentBottomSheet.this.slideOffset = slideOffset;
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A drag to hidden is turned back into collapsed. The sheet closes only when it
                // settles after being dragged lower than an offset of -0.28: for example -0.3
                // closes it, and -0.2 springs back.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING && slideOffset <= -0.28) {
                    bottomSheetDialog.dismiss();
                }
            }
        });

        viewModel.resetSon();
        // The first page is requested in "heat" order with an empty list of ids to leave out.
        viewModel.requestNewComments(sourceId, "heat", new ArrayList<>(), true);
        setReplyMode(false, null, -1);
        // Resetting the offset stops a drag value left from an earlier sheet from closing this
        // one.
        slideOffset = 0;
        bottomSheetDialog.show();
    }

    // 关闭条目动画
    public void disableItemAnimation(RecyclerView recycleView) {
        // Setting every duration to zero and turning change animations off stops rows from
        // flashing on refresh; the cast needs the default SimpleItemAnimator subclass.
        if(recycleView == null) return;
        recycleView.getItemAnimator().setAddDuration(0);
        recycleView.getItemAnimator().setChangeDuration(0);
        recycleView.getItemAnimator().setMoveDuration(0);
        recycleView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recycleView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * 打开弹框
     */
    public void show() {
        // A new sheet is built on every call.
        setupDialog();

        //没有评论, 直接打开聊天窗口
        if(commentCount <= 0) {
            // With no comments and a logged-in user, the input opens at once through the same
            // click path as the bottom bar.
            if(commentLayout != null&&LoginHelper.isLogin()) {
                commentLayout.performClick();
            }
        }
    }

    /**
     * 打开评论聊天窗口
     */
    public void openCommentInput() {
        showInputDialog(null, false, null, -1);
    }

    /**
     * isReply true sends "0", false sends "1". The item id goes along, or null without an item.
     * replyPosition is kept in targetPosition for the publish observer.
     */
    private void sendComment(boolean isReply, MultiItemEntity item, int replyPosition, String msg) {
        targetPosition = replyPosition;
        viewModel.comment(isReply ? "0" : "1", msg, sourceId, item != null?String.valueOf(((CommentPage.CommentItem)item).getId()):null);
    }

    private void checkInspectionThenSend(boolean isReply, MultiItemEntity item, int replyPosition, String msg){
        InspectionManager.getInstance().inspect(
                2,
                msg,
                InspectionType.MICROVIDEO_COMMENT,
                activity,
                new InspectionManager.InspectionCallback() {
            @Override
            public void onResult(int i) {
                // Only result code 200 leads to sending; any other code sends nothing here.
                if (i == 200){
                    sendComment(isReply,item,replyPosition,msg);
                }
            }

            @Override
            public void onSpannableResult(SpannableString spannableString) {

            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Loading stops once the loaded row count reaches the known total; for example with
        // commentCount 20 and 20 rows, loadMoreEnd is called and nothing is requested.
        if(replyMode) {
            if(replyAdapter.getData().size() >= replyCount) {
                replyAdapter.loadMoreEnd(false);
                return;
            }
        }else {
            if(mainAdapter.getData().size() >= commentCount) {
                mainAdapter.loadMoreEnd(false);
                return;
            }
        }
        // The ids of the first 15 main rows, or of all rows if there are fewer, go with the next
        // request in "time" order.
        List<Integer> deleteIds = new ArrayList<>();
        if (mainAdapter.getData() != null) {
            List<MultiItemEntity> datas =
                    mainAdapter.getData().size() >= 15
                            ? mainAdapter.getData().subList(0, 15)
                            : mainAdapter.getData().subList(0, mainAdapter.getData().size());
            for(int i = 0; i < datas.size(); i ++) {
                deleteIds.add(((CommentPage.CommentItem)datas.get(i)).getId());
            }
        }
        viewModel.loadMoreComments(sourceId, "time", deleteIds, false);
    }

    /**
     * 点赞后更新条目
     * @param pos 位置
     */
    public void markLiked(int pos) {
        // The like is applied locally: the count goes up by one and the flag is set without a
        // reload. pos must index the adapter for the current mode.
        if(replyMode) {
            CommentPage.CommentItem comment = (CommentPage.CommentItem)replyAdapter.getData().get(pos);
            comment.setLikeCount(comment.getLikeCount()+1);
            comment.setIsLike(true);
            replyAdapter.notifyDataSetChanged();
        }else {
            CommentPage.CommentItem comment = (CommentPage.CommentItem)mainAdapter.getData().get(pos);
            comment.setLikeCount(comment.getLikeCount()+1);
            comment.setIsLike(true);
            mainAdapter.notifyDataSetChanged();
        }
    }
}
