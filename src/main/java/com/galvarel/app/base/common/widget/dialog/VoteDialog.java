/*
 * A bottom-anchored dialog for composing a vote: a title, a list of option rows shown through
 * VoteEditAdapter, and an end time picked from a three-wheel date, hour and minute picker.
 * showWithVote hands a Vote to bindVote, which stores it in the shared vote field; only after
 * onCreate has built the views and set ready does binding also push the options into the adapter
 * and fill the title and time. Title edits and edits to the first two options write back into the
 * vote and re-run updateSubmitState. The submit button runs isInputValid before passing the vote
 * to the listener.
 */
package com.galvarel.app.base.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvarel.app.base.common.data.bean.Vote;
import com.galvarel.app.base.common.data.bean.VoteItem;
import com.galvarel.app.baselib.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.DateUtils;
import unnamed.KeyboardUtils;
import unnamed.ParamUtil;
import unnamed.SpanUtils;
import unnamed.ToastUtils;
import unnamed.VoteCallback;
import unnamed.WheelItem;
import unnamed.WheelPickerDialog;

public class VoteDialog extends Dialog {

	private Activity activity;
	@Nullable
	private VoteCallback<Vote> listener;

	private ViewGroup addItemLayout;
	private ViewGroup voteTimeLayout;
	private TextView voteTimeText;
	private TextView submitButton;
	private ImageView closeButton;
	private EditText titleEdit;
	private RecyclerView recyclerView;
	private VoteEditAdapter adapter;
	@Nullable
	private Vote vote;

	/**
	 * False until onCreate has run initViews, so a vote bound before the views exist is only
	 * stored; onCreate then binds it a second time.
	 */
	private boolean ready;


	public VoteDialog(@NonNull Activity activity) {
		super(activity, R.style.common_dialog);
		this.activity = activity;
	}

	/**
	 * Rejects the vote, after showing a toast, when the title is shorter than 4 characters or is
	 * blank, when any option is empty or blank, or when two options are equal. Options are
	 * compared with equals and no trimming, so "A" and "A" clash but "A" and "A " do not. The end
	 * date must also be strictly after the current time. Any exception, such as a null vote, is
	 * caught and yields false.
	 */
	private boolean isInputValid() {
		try {
			if (vote.getVoteTitle().length() < 4 || vote.getVoteTitle().trim().length() == 0) {
				ToastUtils.show("标题至少为4个字符");
				return false;
			}

			final List<VoteItem> data = adapter.getData();
			for (VoteItem voteItem : data) {
				String voteOption = voteItem.getVoteOption();
				if (TextUtils.isEmpty(voteOption) || voteOption.trim().length() == 0) {
					ToastUtils.show("选项不能为空");
					return false;
				}
				for (VoteItem voteItem1 : data) {
					// Skips the item itself by reference so that it is only compared with the
					// other rows.
					if (voteItem1 == voteItem) {
						continue;
					}
					if (voteOption.equals(voteItem1.getVoteOption())) {
						ToastUtils.show("选项内容重复，请调整后再试");
						return false;
					}
				}
			}

			// The end date is kept as a decimal string of epoch milliseconds, so it is parsed
			// before being compared with the clock.
			if (ParamUtil.parseLong(vote.getEndDate()) <= System.currentTimeMillis()) {
				ToastUtils.show("投票截止时间需大于当前时间");
				return false;
			}

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Enables submit only when the title and the first two options are non-blank after trimming.
	 * It indexes positions 0 and 1 directly, relying on bindVote having padded the option list to
	 * at least two entries.
	 */
	private void updateSubmitState() {
		List<VoteItem> optionList = vote.getOptionList();
		if (TextUtils.isEmpty(vote.getVoteTitle().trim())
					||  TextUtils.isEmpty(optionList.get(0).getVoteOption().trim())
					|| TextUtils.isEmpty(optionList.get(1).getVoteOption().trim())
				) {
			submitButton.setEnabled(false);
		} else {
			submitButton.setEnabled(true);
		}
	}

	/**
	 * Builds 365 daily entries starting at initTime, each formatted as yyyy-MM-dd. For example, i
	 * = 2 adds 2 * 86,400,000 = 172,800,000 ms; the int part of the product stays below the int
	 * limit even at i = 364.
	 */
	private List<WheelItem> buildDateItems(long initTime) {
		List<WheelItem> items = new ArrayList<>();
		for (int i = 0; i < 365; i++) {
			long time = initTime + i * 24 * 60 * 60 * 1000L;
			String dateStr = DateUtils.formatDate(time, "yyyy-MM-dd");
			items.add(new WheelItem(dateStr));
		}
		return items;
	}

	/**
	 * Zero-padding makes the text match the "HH" output of formatDate, which findItemIndex
	 * compares exactly, e.g. 7 becomes "07".
	 */
	private List<WheelItem> buildHourItems() {
		List<WheelItem> items = new ArrayList<>();
		for (int i = 0; i < 24; i++) {
			String itemStr = (i < 10 ? "0" : "") + i;
			items.add(new WheelItem(itemStr));
		}
		return items;
	}

	private List<WheelItem> buildMinuteItems() {
		List<WheelItem> items = new ArrayList<>();
		for (int i = 0; i < 60; i++) {
			String itemStr = (i < 10 ? "0" : "") + i;
			items.add(new WheelItem(itemStr));
		}
		return items;
	}

	/**
	 * Does a linear search on the exact text. A null list or a missing text falls back to index 0,
	 * so a date beyond the 365 generated days selects the first day.
	 */
	private int findItemIndex(List<WheelItem> items, String str) {
		if (items == null) {
			return 0;
		}

		for (int i = 0; i < items.size(); i++) {
			WheelItem wheelItem = items.get(i);
			if (wheelItem != null && wheelItem.getText().equals(str)) {
				return i;
			}
		}

		return 0;
	}

	public static void hideKeyboard(Activity activity, View viewById) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(viewById.getWindowToken(), 0);
	}

	/**
	 * Submit starts disabled. The adapter starts empty and receives the vote's options later, in
	 * bindVote.
	 */
	private void initViews() {
		closeButton = findViewById(R.id.iv_close);
		submitButton = findViewById(R.id.tv_add);
		submitButton.setEnabled(false);
		addItemLayout = findViewById(R.id.layout_add_item);
		voteTimeLayout = findViewById(R.id.layout_vote_time);
		voteTimeText = findViewById(R.id.tv_vote_time);
		titleEdit = findViewById(R.id.tv_vote_title);
		titleEdit.setHint("请输入标题(4-30个字符)");

		recyclerView = findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		adapter = new VoteEditAdapter(new ArrayList<>());
		adapter.setOnChangeListener(new VoteEditAdapter.OnChangeListener() {
			@Override
			public void onChange(VoteItem item, int index) {
				// Only rows 0 and 1 count toward updateSubmitState, so edits to later rows skip
				// it.
				if (index < 2) {
					updateSubmitState();
				}
			}
		});
		recyclerView.setAdapter(adapter);

		bindListeners();
	}

	/**
	 * The add row is hidden once there are more than four options. For example, inserting a fifth
	 * option hides it, and deleting one of five shows it again.
	 */
	private void updateAddItemVisibility() {
		try {
			if (adapter != null) {
				List<VoteItem> data = adapter.getData();
				if(data != null && data.size() > 4) {
					addItemLayout.setVisibility(View.GONE);
				} else {
					addItemLayout.setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void bindListeners() {
		// Tapping the dialog's background only dismisses the soft keyboard.
		findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				hideKeyboard(activity, titleEdit);
			}
		});
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Close only notifies the listener; the dialog itself is not dismissed here.
				if (listener != null) {
					listener.cancel();
				}
			}
		});
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Validation runs first, so its toasts appear even when no listener is set.
				if (isInputValid() && listener != null) {
					listener.onSubmit(vote);
				}
			}
		});
		voteTimeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(ActivityUtils.isActivityAlive(activity)) {
					hideKeyboard(activity, titleEdit);
				}
				showTimePicker();
			}
		});

		//region Vote Items' Listeners
		addItemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// When the adapter holds no list, a fresh one-item list is installed instead of
				// appending.
				if(adapter.getData() == null) {
					List<VoteItem> dataList = new ArrayList<>();
					dataList.add(new VoteItem());
					adapter.setNewData(dataList);
				} else {
					adapter.addData(new VoteItem());
				}
			}
		});

		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				try {
					if(view.getId() == R.id.iv_vote_item_delete) {
						List<VoteItem> data = VoteDialog.this.adapter.getData();
						if (data != null) {
							// Renumbers the rows that follow before the removal, while positions
							// still match the old layout. Each later row's 1-based label drops
							// from i + 1 to i; for example, deleting position 1 of four relabels
							// positions 2 and 3 as "2" and "3".
							for (int i = position + 1; i < data.size(); i++) {
								TextView itemNumText = (TextView) adapter.getViewByPosition(recyclerView, i, R.id.tv_num);
								itemNumText.setText("" + (i));
							}

							adapter.remove(position);
							// Only removing one of the first two rows can change which options
							// updateSubmitState reads.
							if (position < 2) {
								updateSubmitState();
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// Every kind of data change, including insert, remove, move and full refresh, re-evaluates
		// the add row's visibility.
		adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				updateAddItemVisibility();
			}

			@Override
			public void onItemRangeChanged(int positionStart, int itemCount) {
				updateAddItemVisibility();
			}

			@Override
			public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
				updateAddItemVisibility();
			}

			@Override
			public void onItemRangeInserted(int positionStart, int itemCount) {
				updateAddItemVisibility();
			}

			@Override
			public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
				updateAddItemVisibility();
			}

			@Override
			public void onItemRangeRemoved(int positionStart, int itemCount) {
				updateAddItemVisibility();
			}
		});
		//endregion
		titleEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {
				// Copies the whole current text into the vote on every change. The setText call in
				// bindVote triggers this too.
				vote.setVoteTitle(titleEdit.getText().toString());
				updateSubmitState();
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
	}

	/**
	 * Opens a wheel picker whose date column covers the 365 days starting today. Its initial
	 * selection is the later of now and the stored end date, so a past end date opens at the
	 * current time.
	 */
	private void showTimePicker() {

		try {
			long timeNow = System.currentTimeMillis();
			long time = System.currentTimeMillis();
			if (!TextUtils.isEmpty(vote.getEndDate()))
				time = ParamUtil.parseLong(vote.getEndDate());

			WheelPickerDialog picker = new WheelPickerDialog(getContext());
			picker.setContentPadding((int) getContext().getResources().getDimension(R.dimen.dp_20));
			picker.setTextSize((getContext().getResources().getDimension(R.dimen.sp_17)));
			picker.show();

			List<WheelItem> dateItems = buildDateItems(timeNow);
			List<WheelItem> hourItems = buildHourItems();
			List<WheelItem> minuteItems = buildMinuteItems();
			picker.setItems(dateItems.toArray(new WheelItem[dateItems.size()]),
					hourItems.toArray(new WheelItem[hourItems.size()]),
					minuteItems.toArray(new WheelItem[minuteItems.size()]), 0);
			picker.setTitle("");

			// Worked case: a stored end date one hour ago gives initTime = now; with no stored
			// date, time also equals now.
			long initTime = timeNow > time ? timeNow : time;
			String dateStr = DateUtils.formatDate(initTime, "yyyy-MM-dd");
			String hourStr = DateUtils.formatDate(initTime, "HH");
			String minuteStr = DateUtils.formatDate(initTime, "mm");
			picker.setSelectedIndexes(findItemIndex(dateItems, dateStr), findItemIndex(hourItems, hourStr), findItemIndex(minuteItems, minuteStr), false);

			picker.setNegativeButton(SpanUtils.colorText("取消", Color.parseColor("#a5a5a5")), new WheelPickerDialog.OnWheelConfirmListener<WheelItem, WheelItem, WheelItem>() {
				@Override
				public boolean onClick(View view, WheelItem dateItem, WheelItem hourItem, WheelItem minuteItem) {
					if (picker != null) {
						picker.dismiss();
					}
					return false;
				}
			});
			picker.setPositiveButton(SpanUtils.colorText("完成", Color.parseColor("#67B6FF")), new WheelPickerDialog.OnWheelConfirmListener<WheelItem, WheelItem, WheelItem>() {
				@Override
				public boolean onClick(View view, WheelItem dateItem, WheelItem hourItem, WheelItem minuteItem) {
					if (picker != null) {
						picker.dismiss();
					}
					try {
						String date = dateItem.getText();
						String hour = hourItem.getText();
						String minute = minuteItem.getText();
						// Rebuilds epoch milliseconds from the three wheel texts at minute
						// precision, with seconds dropped. The vote and the label are only updated
						// when a vote is bound.
						long ms = DateUtils.parseDate(date + " " + hour + ":" + minute, "yyyy-MM-dd HH:mm");

						if (vote != null) {
							vote.setEndDate(ms + "");
							voteTimeText.setText(DateUtils.formatDate(ms, "yyyy/MM/dd HH:mm"));
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
					return false;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces a null vote with a new one and pads its option list with empty items up to two. The
	 * vote is stored before the ready check, so a call made before onCreate keeps it for the
	 * rebind there.
	 */
	private void bindVote(Vote vote) {
		try {
			if (vote == null) {
				vote = new Vote();
			}
			List<VoteItem> optionList = vote.getOptionList();
			if (optionList.size() < 2) {
				int origin = optionList.size();
				for (int i = 0; i < 2 - origin; i++) {
					optionList.add(new VoteItem());
				}
				vote.setOptionList(optionList);
			}
			this.vote = vote;
			if (ready) {
				adapter.setNewData(vote.getOptionList());
			} else {
				return;
			}

			// When the vote has no end date, it defaults to one week ahead: 7 * 24 * 60 * 60 *
			// 1000 = 604,800,000 ms, which still fits in int arithmetic.
			long currentTimeMillis = System.currentTimeMillis();
			if (!TextUtils.isEmpty(vote.getEndDate())) {
				currentTimeMillis = ParamUtil.parseLong(vote.getEndDate());
			} else {
				long time = currentTimeMillis + 7 * 24  * 60 * 60 * 1000;
				vote.setEndDate(time + "");
				currentTimeMillis = time;
			}
			voteTimeText.setText(DateUtils.formatDate(currentTimeMillis, "yyyy/MM/dd HH:mm"));
			titleEdit.setText(vote.getVoteTitle());
			titleEdit.requestFocus();
			// Places the caret after the title text before the keyboard is raised, so typing
			// continues at the end.
			Selection.setSelection(titleEdit.getEditableText(), titleEdit.getText() == null ? 0 : titleEdit.getText().length());
			KeyboardUtils.showKeyboard(titleEdit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void dismiss() {
		try {
			super.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_vote_layout);

		try {
			setCanceledOnTouchOutside(true);
			Window window = getWindow();
			WindowManager.LayoutParams params = window.getAttributes();
			params.gravity = Gravity.BOTTOM;
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			window.setAttributes(params);
			window.setBackgroundDrawableResource(R.color.transparent);
			window.setWindowAnimations(R.style.dialog_bottom);

			initViews();
			ready = true;
			bindVote(vote);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setListener(VoteCallback<Vote> listener) {
		this.listener = listener;
	}

	/**
	 * On the first show, bindVote only stores the vote; Dialog.show then triggers onCreate, which
	 * completes the binding once the views exist.
	 */
	public void showWithVote(Vote vote) {
		bindVote(vote);
		show();
	}
}
