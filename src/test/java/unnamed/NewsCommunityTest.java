/*
 * Exercises the information tab, an article's comment sheet, community posts, circles and micro
 * videos under Robolectric. Each test runs against an HTTP API server started either from the
 * shared data file or from JSON the test writes into a temporary folder. A test calls start()
 * before building any activity so that DomainManager routes requests to that server. signIn() puts
 * a fixed user in UserManager before every test, and stopServerAndSignOut() stops the server and
 * clears the user afterwards. Replies arrive on the main looper, so tests poll with await(), reach
 * list rows through row(), and stop the server mid-test to reach the failure paths.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvarel.app.base.baselib.data.UserInfo;
import com.galvarel.app.base.common.widget.dialog.VoteDialog;
import com.galvarel.app.news.R;
import com.galvarel.app.news.information.ui.community.view.CommunityNewActivity;
import com.galvarel.app.news.information.ui.community.view.TopicDetailActivity;
import com.galvarel.app.news.information.ui.home.bean.CommentPage;
import com.galvarel.app.news.micro_video.activity.MicroVideoActivity;
import com.ethanhua.skeleton.ShimmerLayout;
import com.galvarel.app.news.information.ui.community.adapter.CommunityPostAdapter;
import com.galvarel.app.news.information.ui.home.view.PublishArticleActivity;
import com.galvarel.app.xmsport.ui.main.MainNewActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * News and community as a signed-in user runs them from the information tab, against the API
 * server's stand-in: the feed, an article's comments (paging, posting, replying), likes with their
 * rollback, votes composed and posted, circles, micro videos (follows, deletion, views, downloads)
 * and shares.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsCommunityTest {

    /**
     * Holds the files a test writes, such as a data.json, a clip under video/ or a photo; JUnit
     * deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Stays null until start() runs. aCommentPageWithAReplysParentsParentIsSerializedAndReadBack
     * never calls start(), so teardown must check for null.
     */
    private ApiServer server;

    @Before
    public void signIn() {
        // Every test begins signed in as uid 77. Tests that need another user replace this one,
        // and superAdminDeletesAPostWithAReasonAndOthersSeeNoDelete calls this method again to
        // switch back.
        UserManager.setUserInfo(GsonUtils.fromJson("{\"uid\":\"77\",\"nickname\":\"Tester\"}", UserInfo.class));
    }

    @After
    public void stopServerAndSignOut() {
        // Skipped when no server was started; a server already stopped by the test is stopped
        // again here.
        if (server != null) {
            server.stop();
        }
        UserManager.setUserInfo(null);
    }

    /**
     * Starts a server over data and routes the domain config to its URL. A test may call this
     * again after stopping the server, as aReplyIsTakenAfterTheRepliesFailedToLoad does; the field
     * then holds the new server, and signUp() and the share assertions use its URL.
     */
    private void start(File data) throws Exception {
        server = ApiServer.start(data);
        DomainManager.getInstance().setDomainConfig(new DomainConfig(server.url(), "local"));
    }

    /**
     * Polls the condition up to 300 times, sleeping 10 ms and draining the main looper between
     * checks, so a condition has about 3 s to become true; the final assertTrue fails the test if
     * it never does. The condition is checked before any idling, so one that is already true
     * returns without running queued tasks.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Takes the next intent recorded on the source activity's shadow, checks that it targets type,
     * and builds that activity from the same intent so the extras the app set reach the new
     * screen. Throws NullPointerException if nothing was started.
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private static RecyclerView.Adapter<?> adapter(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    private static View row(View root, int list, int position) {
        RecyclerView view = root.findViewById(list);
        // A RecyclerView that has not been laid out binds no view holders. Measuring it 720 px
        // wide and at most 4000 px tall, then laying it out, binds the rows that fit.
        // findViewHolderForAdapterPosition then returns null for a position below that height, and
        // this method throws NullPointerException.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 720, view.getMeasuredHeight());
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A count in the comment button means the article has loaded, so the sheet is opened only
     * after that. The method then waits for more than one row, so the first page of comments has
     * arrived before it returns.
     */
    private static Dialog showComments(Activity article) throws InterruptedException {
        await(() -> text(article.getWindow().getDecorView(), R.id.tv_news_comment).matches("评论 \\d+"));
        article.findViewById(R.id.tv_news_comment).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View root = sheet.findViewById(R.id.dialog_bottomsheet_rv_lists);
        await(() -> ((RecyclerView) root).getAdapter().getItemCount() > 1);
        return sheet;
    }

    /**
     * Clicking the box opens a separate input dialog, the latest one the shadow has seen; the
     * message is typed and sent there.
     */
    private static void send(View box, String message) {
        box.performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText(message);
        input.findViewById(R.id.tv_send).performClick();
    }

    private static MainNewActivity openInformationTab() {
        // Tab index 1 is the information tab. informationTab() finds its fragment by the tag tab1.
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        ((TabLayout) main.findViewById(com.pelrezo.R.id.main_tabs)).getTabAt(1).select();
        return main;
    }

    private static View informationTab(MainNewActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("tab1").getView();
    }

    @Test
    public void feedShowsPlaceholderRowsUntilItsFirstPageComesOrFails() throws Exception {
        start(new File("stubs/apiserver/data.json"));
        View tab = informationTab(openInformationTab());
        // Until the first page arrives the list is absent, and child 1 of the tab is a shimmer
        // placeholder.
        assertNull(tab.findViewById(R.id.rv_info_news));
        assertTrue(((ViewGroup) tab).getChildAt(1) instanceof ShimmerLayout);
        await(() -> tab.findViewById(R.id.rv_info_news) != null);
        assertEquals(3, adapter(tab, R.id.rv_info_news).getItemCount());

        // With the server stopped the feed request fails. The placeholder is still replaced by a
        // list, now empty, instead of staying on screen.
        server.stop();
        View failed = informationTab(openInformationTab());
        assertTrue(((ViewGroup) failed).getChildAt(1) instanceof ShimmerLayout);
        await(() -> failed.findViewById(R.id.rv_info_news) != null);
        assertEquals(0, adapter(failed, R.id.rv_info_news).getItemCount());
    }

    @Test
    public void articleFromTheFeedListsCommentsAndTakesACommentAndAReply() throws Exception {
        start(new File("stubs/apiserver/data.json"));
        MainNewActivity main = openInformationTab();
        View tab = informationTab(main);
        await(() -> tab.findViewById(R.id.rv_info_news) != null && adapter(tab, R.id.rv_info_news).getItemCount() == 3);
        // Clicking the first feed row starts the text detail activity, which open() then builds
        // from the recorded intent.
        row(tab, R.id.rv_info_news, 0).performClick();
        Activity article = open(main, com.galvarel.app.news.information.ui.detail.NewsTextDetailActivity.class);
        Dialog sheet = showComments(article);
        CommentDialogList list = new CommentDialogList(sheet);
        assertEquals("What a finish!", list.content(0));
        // The row at position 1 reports one reply in the data file.
        assertEquals("1条回复", text(row(sheet.getWindow().getDecorView(), R.id.dialog_bottomsheet_rv_lists, 1), R.id.tv_reply_count));

        // A new top-level comment becomes row 0, and the sheet's total rises to 4.
        send(sheet.findViewById(R.id.rl_comment), "Great game");
        await(() -> "Great game".equals(list.content(0)));
        assertEquals("4条评论", text(sheet.getWindow().getDecorView(), R.id.tv_comment_count));

        // Row 2's reply count switches the sheet to that comment's replies. The list becomes the
        // parent and its one reply, whose content starts with the reply prefix and the parent
        // author's name.
        row(sheet.getWindow().getDecorView(), R.id.dialog_bottomsheet_rv_lists, 2).findViewById(R.id.tv_reply_count).performClick();
        await(() -> list.size() == 2 && list.content(1).startsWith("回复Chen"));
        // While replies are shown, the box posts a reply, not a top-level comment. The reply
        // appears under the parent, the reply count rises to 2, and the article's comment button
        // rises to 5.
        send(sheet.findViewById(R.id.rl_comment), "Agreed");
        await(() -> list.size() == 3);
        assertEquals("回复Chen：Agreed", list.content(1));
        assertEquals("2条回复", text(sheet.getWindow().getDecorView(), R.id.tv_comment_count1));
        assertEquals("评论 5", text(article.getWindow().getDecorView(), R.id.tv_news_comment));

        // A message containing a sensitive word is refused with a toast and adds no row, leaving
        // the size at 3.
        send(sheet.findViewById(R.id.rl_comment), "赌博网站");
        await(() -> "内容含有敏感词：赌博".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(3, list.size());
    }

    @Test
    public void aReplyIsTakenAfterTheRepliesFailedToLoad() throws Exception {
        start(new File("stubs/apiserver/data.json"));
        Activity article = Robolectric.buildActivity(com.galvarel.app.news.information.ui.detail.NewsTextDetailActivity.class,
                new Intent().putExtra("newsId", "n1")).setup().get();
        Dialog sheet = showComments(article);
        CommentDialogList list = new CommentDialogList(sheet);
        // The server is stopped before the replies are requested, so that request fails and shows
        // the network-error toast.
        server.stop();
        row(sheet.getWindow().getDecorView(), R.id.dialog_bottomsheet_rv_lists, 1).findViewById(R.id.tv_reply_count).performClick();
        await(() -> "网络异常，请稍后再试".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A new server is started and the domain is routed to it. The sheet still remembers which
        // comment was chosen, so the next message posts as a reply to it even though its replies
        // never loaded.
        start(new File("stubs/apiserver/data.json"));
        send(sheet.findViewById(R.id.rl_comment), "Agreed");
        await(() -> list.size() == 2);
        assertEquals("回复Chen：Agreed", list.content(1));
    }

    @Test
    public void aCommentPageWithAReplysParentsParentIsSerializedAndReadBack() throws Exception {
        // The nested parent objects, including an empty grandparent, are built by Gson from this
        // JSON.
        CommentPage page = GsonUtils.fromJson("{\"list\":[{\"id\":2,\"content\":\"r\",\"parent\":{\"id\":1,\"nickName\":\"Chen\",\"parent\":{}}}]}", CommentPage.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Round-trips the page through Java serialization. A nested type that is not Serializable
        // would make writeObject throw NotSerializableException.
        new ObjectOutputStream(bytes).writeObject(page);
        CommentPage read = (CommentPage) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("Chen", read.getList().get(0).getParent().getNickName());
    }

    @Test
    public void aCommentsBlockButtonListsTheReasonsAndAChosenOneBlocksIt() throws Exception {
        start(new File("stubs/apiserver/data.json"));
        Activity article = Robolectric.buildActivity(com.galvarel.app.news.information.ui.detail.NewsTextDetailActivity.class,
                new Intent().putExtra("newsId", "n1")).setup().get();
        Dialog sheet = showComments(article);
        View block = row(sheet.getWindow().getDecorView(), R.id.dialog_bottomsheet_rv_lists, 0).findViewById(R.id.tv_comment_block);
        // The block reasons open in a new window that this count detects, so the window views are
        // counted before any click.
        int windows = WindowManagerGlobal.getInstance().getWindowViews().size();
        // Clicks again only while no new window has appeared, in case an earlier click came before
        // the row responded, and stops once the count grows.
        await(() -> {
            if (WindowManagerGlobal.getInstance().getWindowViews().size() == windows) {
                block.performClick();
            }
            return WindowManagerGlobal.getInstance().getWindowViews().size() > windows;
        });
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        // The newest window holds the reasons list; its first row is both checked and clicked.
        View reason = row(views.get(views.size() - 1), R.id.rvBlockReason, 0);
        assertEquals("引战谩骂", ((TextView) reason).getText().toString());
        reason.performClick();
        await(() -> "屏蔽成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aLikedCommentCountsOneMore() throws Exception {
        start(new File("stubs/apiserver/data.json"));
        Activity article = Robolectric.buildActivity(com.galvarel.app.news.information.ui.detail.NewsTextDetailActivity.class,
                new Intent().putExtra("newsId", "n1")).setup().get();
        View sheet = showComments(article).getWindow().getDecorView();
        // Liking row 0 raises its count by one to 6 and marks the like icon selected.
        row(sheet, R.id.dialog_bottomsheet_rv_lists, 0).findViewById(R.id.ll_like).performClick();
        await(() -> "6".equals(text(row(sheet, R.id.dialog_bottomsheet_rv_lists, 0), R.id.tv_like_count)));
        assertTrue(row(sheet, R.id.dialog_bottomsheet_rv_lists, 0).findViewById(R.id.iv_like).isSelected());
    }

    @Test
    public void anArticleAndAVideoAreSharedWithTheServersShortLinks() throws Exception {
        start(new File("stubs/apiserver/data.json"));
        Activity article = Robolectric.buildActivity(com.galvarel.app.news.information.ui.detail.NewsTextDetailActivity.class,
                new Intent().putExtra("newsId", "n1")).setup().get();
        await(() -> text(article.getWindow().getDecorView(), R.id.tv_news_title).length() > 0);
        article.findViewById(R.id.tv_news_share).performClick();
        // The shared text ends with a short link built on the current server's URL. sharedText()
        // waits until the chooser has been started.
        assertEquals("球迷都在看：Derby ends level after late equaliser " + server.url() + "/s/1", sharedText());

        View videos = Robolectric.buildActivity(MicroVideoActivity.class).setup().get().getWindow().getDecorView();
        await(() -> adapter(videos, R.id.rv_micro_videos).getItemCount() == 2);
        row(videos, R.id.rv_micro_videos, 0).findViewById(R.id.tv_video_share).performClick();
        assertEquals("球迷都在看：Top five goals of the week " + server.url() + "/s/2", sharedText());
    }

    /** The text handed to the system's share chooser. */
    private static String sharedText() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The chooser is read from the application's shadow, and await() keeps polling until one
        // has been started.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, and the text is taken from that inner
        // intent.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Registers a user on the server and signs them in with its answer, as the sign-in screen does. */
    private void signUp(String mobile) throws Exception {
        // Calls the register endpoint directly. The reply's data object is parsed as the user card
        // and stored in UserManager, so later requests act as that new user.
        try (InputStream in = new URL(server.url() + "/uc/api/register?password=secret1&nickname=Me&mobile=" + mobile).openStream()) {
            String card = com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data").toString();
            UserManager.setUserInfo(GsonUtils.fromJson(card, UserInfo.class));
        }
    }

    private static String video(String id, String author) {
        // Builds one micro video as a JSON object whose fields all come from the two arguments.
        // For example, video("m1", "601") gives title Clip m1, play URL /video/m1.mp4 and author
        // nickname Author 601.
        return String.format("{\"id\":\"%s\",\"title\":\"Clip %s\",\"playUrl\":\"/video/%s.mp4\",\"likeCount\":0,\"commentCount\":0,"
                + "\"user\":{\"userId\":\"%s\",\"nickName\":\"Author %s\"}}", id, id, id, author, author);
    }

    @Test
    public void microVideosAuthorsAreFollowedPerUserAndOnesOwnVideoIsDeleted() throws Exception {
        File data = folder.newFile("data.json");
        // Row 1's video is by author 10001, and the test later deletes it as the signed-up user's
        // own. Row 0 is by another author, so its delete button is hidden.
        Files.write(data.toPath(), ("{\"microVideos\":[" + video("m1", "601") + "," + video("m2", "10001") + "]}").getBytes(StandardCharsets.UTF_8));
        start(data);
        signUp("13800000001");
        View root = Robolectric.buildActivity(MicroVideoActivity.class).setup().get().getWindow().getDecorView();
        await(() -> adapter(root, R.id.rv_micro_videos).getItemCount() == 2);
        assertEquals(View.GONE, row(root, R.id.rv_micro_videos, 0).findViewById(R.id.tv_video_delete).getVisibility());
        row(root, R.id.rv_micro_videos, 0).findViewById(R.id.tv_video_follow).performClick();
        row(root, R.id.rv_micro_videos, 1).findViewById(R.id.tv_video_delete).performClick();
        // After m2 is deleted one row remains, m1, and it now shows the followed label.
        await(() -> adapter(root, R.id.rv_micro_videos).getItemCount() == 1
                && "已关注".equals(text(row(root, R.id.rv_micro_videos, 0), R.id.tv_video_follow)));

        // A fresh activity reloads from the server and still shows the follow, so the follow was
        // stored and not only drawn.
        View again = Robolectric.buildActivity(MicroVideoActivity.class).setup().get().getWindow().getDecorView();
        await(() -> adapter(again, R.id.rv_micro_videos).getItemCount() == 1);
        assertEquals("已关注", text(row(again, R.id.rv_micro_videos, 0), R.id.tv_video_follow));
        // A second registered user sees the same author as not followed, so follows are kept per
        // user.
        signUp("13800000002");
        View other = Robolectric.buildActivity(MicroVideoActivity.class).setup().get().getWindow().getDecorView();
        await(() -> adapter(other, R.id.rv_micro_videos).getItemCount() == 1);
        assertEquals("关注", text(row(other, R.id.rv_micro_videos, 0), R.id.tv_video_follow));
    }

    @Test
    public void aMicroVideoOpensCountingItsViewsAndItsAuthorsPageAndFileDownload() throws Exception {
        File data = folder.newFile("data.json");
        Files.write(data.toPath(), ("{\"microVideos\":[" + video("m1", "601") + "," + video("m2", "602") + "]}").getBytes(StandardCharsets.UTF_8));
        // 3000 bytes from a Random seeded with 2 form the clip, saved as video/m1.mp4 in the same
        // folder as data.json. The download later must return exactly these bytes.
        byte[] clip = new byte[3000];
        new Random(2).nextBytes(clip);
        Files.write(new File(folder.newFolder("video"), "m1.mp4").toPath(), clip);
        start(data);
        MicroVideoActivity videos = Robolectric.buildActivity(MicroVideoActivity.class).setup().get();
        View root = videos.getWindow().getDecorView();
        await(() -> adapter(root, R.id.rv_micro_videos).getItemCount() == 2);
        // Opening the video twice must raise the play count shown in the detail screen's first
        // content view from 1 to 2.
        for (int views = 1; views <= 2; views++) {
            row(root, R.id.rv_micro_videos, 0).findViewById(R.id.tv_video_title).performClick();
            Activity video = open(videos, com.galvarel.app.news.information.ui.detail.NewsVideoDetailActivity.class);
            String shown = "Author 601 · " + views + "次播放";
            await(() -> shown.equals(((TextView) ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0)).getText().toString()));
        }

        row(root, R.id.rv_micro_videos, 0).findViewById(R.id.tv_video_author).performClick();
        Activity author = open(videos, com.galvarel.app.user.ui.account.activity.PersonalHomepageActivity.class);
        RecyclerView list = (RecyclerView) ((ViewGroup) author.findViewById(android.R.id.content)).getChildAt(0);
        await(() -> list.getAdapter().getItemCount() == 1);
        // The author page titles itself with the author's nickname and lists that author's one
        // video.
        assertEquals("Author 601", author.getTitle().toString());

        row(root, R.id.rv_micro_videos, 0).findViewById(R.id.tv_video_download).performClick();
        // The download is saved in the app's external Movies directory under the file's name. The
        // toast names that path, and the saved bytes must equal the clip exactly.
        File saved = new File(videos.getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES), "m1.mp4");
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).equals("已保存到" + saved.getPath()));
        assertArrayEquals(clip, Files.readAllBytes(saved.toPath()));
    }

    /** The rows of the comment sheet's list. */
    private static final class CommentDialogList {
        /**
         * Looked up once. content() lays the list out again on each call, through row().
         */
        private final RecyclerView view;

        CommentDialogList(Dialog sheet) {
            view = sheet.findViewById(R.id.dialog_bottomsheet_rv_lists);
        }

        int size() {
            return view.getAdapter().getItemCount();
        }

        String content(int position) {
            // Passes the list's root view because row() looks the list up by id from a root.
            return text(row(view.getRootView(), R.id.dialog_bottomsheet_rv_lists, position), R.id.tv_content);
        }
    }

    @Test
    public void commentsPageAfterTheFirstFifteenAndRepliesComeAllAtOnce() throws Exception {
        StringBuilder comments = new StringBuilder();
        // Twenty top-level comments c1 to c20, with like counts of i % 7; for example, comment 7
        // has 0 likes and comment 9 has 2.
        for (int i = 1; i <= 20; i++) {
            comments.append(String.format("{\"id\":%d,\"newsId\":\"n1\",\"userId\":1,\"nickName\":\"u%d\",\"content\":\"c%d\",\"likeCount\":%d,\"mainCommentId\":0},", i, i, i, i % 7));
        }
        // Seventeen replies, r21 to r37, all under comment 1.
        for (int i = 21; i <= 37; i++) {
            comments.append(String.format("{\"id\":%d,\"newsId\":\"n1\",\"userId\":1,\"nickName\":\"u\",\"content\":\"r%d\",\"likeCount\":0,\"mainCommentId\":1,\"replyId\":1},", i, i));
        }
        File data = folder.newFile("data.json");
        // The substring drops the trailing comma the loops leave after the last object.
        Files.write(data.toPath(), ("{\"news\":[{\"id\":\"n1\",\"title\":\"t\",\"commentCount\":20,\"likeCount\":0}],\"newsComments\":["
                + comments.substring(0, comments.length() - 1) + "]}").getBytes(StandardCharsets.UTF_8));
        start(data);
        Activity article = Robolectric.buildActivity(com.galvarel.app.news.information.ui.detail.NewsTextDetailActivity.class,
                new Intent().putExtra("newsId", "n1")).setup().get();
        Dialog sheet = showComments(article);
        RecyclerView list = sheet.findViewById(R.id.dialog_bottomsheet_rv_lists);
        // The first page holds 15 rows.
        await(() -> list.getAdapter().getItemCount() == 15);
        CommentBottomSheet comments15 = commentSheet(article);
        // The sheet is fetched from the activity by reflection, and its load-more handler is
        // called directly to pull the second page, growing the list to 20.
        comments15.onLoadMoreRequested();
        await(() -> list.getAdapter().getItemCount() == 20);
        Set<String> contents = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            contents.add(text(row(sheet.getWindow().getDecorView(), R.id.dialog_bottomsheet_rv_lists, i), R.id.tv_content));
        }
        // Twenty distinct contents show that the second page added new comments without repeating
        // any from the first.
        assertEquals(20, contents.size());
        // Another request past the last comment must add nothing. The 100 ms sleep and the idle
        // give any late reply time to land before the count is checked.
        comments15.onLoadMoreRequested();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, list.getAdapter().getItemCount());

        int parent = -1;
        // Searches for the row holding c1, because its position depends on the server's sort
        // order.
        for (int i = 0; i < 20 && parent < 0; i++) {
            parent = "c1".equals(text(row(sheet.getWindow().getDecorView(), R.id.dialog_bottomsheet_rv_lists, i), R.id.tv_content)) ? i : -1;
        }
        row(sheet.getWindow().getDecorView(), R.id.dialog_bottomsheet_rv_lists, parent).findViewById(R.id.tv_reply_count).performClick();
        // All 17 replies arrive in one load: the list holds the parent plus 17 replies, 18 rows in
        // total.
        await(() -> list.getAdapter().getItemCount() == 18);
        assertEquals("17条回复", text(sheet.getWindow().getDecorView(), R.id.tv_comment_count1));
    }

    private static CommentBottomSheet commentSheet(Activity article) throws Exception {
        // Reads the activity's private commentSheet field. getDeclaredField throws
        // NoSuchFieldException if the field is absent.
        java.lang.reflect.Field field = article.getClass().getDeclaredField("commentSheet");
        field.setAccessible(true);
        return (CommentBottomSheet) field.get(article);
    }

    @Test
    public void likeCountsAtOnceAndRevertsWhenTheRequestFails() throws Exception {
        start(new File("stubs/apiserver/data.json"));
        CommunityNewActivity community = Robolectric.buildActivity(CommunityNewActivity.class).setup().get();
        View root = community.getWindow().getDecorView();
        await(() -> adapter(root, R.id.rv_community_posts).getItemCount() == 2);
        View post = row(root, R.id.rv_community_posts, 1);
        // The like is applied to the row at once, before any reply, so the count moves from 3 to 4
        // synchronously.
        post.findViewById(R.id.ll_like).performClick();
        assertEquals("4", text(post, R.id.tv_like_count));
        // The like travels on its own thread: reopen until the server's count shows it.
        View reopened = null;
        // Up to 20 rounds. Each advances the looper clock 1 s, opens a fresh screen and checks
        // whether the server now reports 4.
        for (int i = 0; i < 20 && reopened == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View candidate = Robolectric.buildActivity(CommunityNewActivity.class).setup().get().getWindow().getDecorView();
            await(() -> adapter(candidate, R.id.rv_community_posts).getItemCount() == 2);
            reopened = "4".equals(text(row(candidate, R.id.rv_community_posts, 1), R.id.tv_like_count)) ? candidate : null;
        }
        // If no round saw 4, reopened is still null and row() throws here.
        assertTrue(row(reopened, R.id.rv_community_posts, 1).findViewById(R.id.iv_like).isSelected());

        View other = row(root, R.id.rv_community_posts, 0);
        // With the server stopped, row 0's like still shows 2 at once. The failed request then
        // rolls the count back to 1 and deselects the icon.
        server.stop();
        other.findViewById(R.id.ll_like).performClick();
        assertEquals("2", text(other, R.id.tv_like_count));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> "1".equals(text(other, R.id.tv_like_count)));
        assertFalse(other.findViewById(R.id.iv_like).isSelected());
    }

    @Test
    public void voteComposedInThePublishScreenIsCheckedPostedAndShows() throws Exception {
        start(new File("stubs/apiserver/data.json"));
        signUp("13800000001");
        CommunityNewActivity community = Robolectric.buildActivity(CommunityNewActivity.class).setup().get();
        View root = community.getWindow().getDecorView();
        await(() -> adapter(root, R.id.rv_community_posts).getItemCount() == 2);
        community.findViewById(R.id.tv_community_publish).performClick();
        Activity publish = open(community, com.galvarel.app.news.information.ui.home.view.PublishArticleActivity.class);
        ((EditText) publish.findViewById(R.id.et_publish_content)).setText("Best signing?");
        publish.findViewById(R.id.tv_publish_vote).performClick();
        VoteDialog dialog = (VoteDialog) ShadowDialog.getLatestDialog();
        View submit = dialog.findViewById(R.id.tv_add);
        RecyclerView options = dialog.findViewById(R.id.recyclerView);
        ((EditText) row(options, R.id.recyclerView, 0).findViewById(R.id.et_vote_option)).setText("Striker");
        ((EditText) row(options, R.id.recyclerView, 1).findViewById(R.id.et_vote_option)).setText("Keeper");
        // Submit stays disabled while the title is empty, even though both options are filled.
        assertFalse(submit.isEnabled());
        EditText title = dialog.findViewById(R.id.tv_vote_title);
        title.setText("Who");
        assertTrue(submit.isEnabled());
        submit.performClick();
        // A three-character title enables submit but fails the four-character minimum when
        // submitted. The publish screen's vote label stays unchanged.
        assertEquals("标题至少为4个字符", ShadowToast.getTextOfLatestToast());
        assertEquals("添加投票", text(publish.getWindow().getDecorView(), R.id.tv_publish_vote));

        title.setText("Best signing");
        // Adding a third, empty option keeps submit enabled. Deleting the first option leaves
        // Keeper and the empty one, renumbered from 1, and the empty option disables submit.
        dialog.findViewById(R.id.layout_add_item).performClick();
        assertTrue(submit.isEnabled());
        row(options, R.id.recyclerView, 0).findViewById(R.id.iv_vote_item_delete).performClick();
        assertEquals("1", text(row(options, R.id.recyclerView, 0), R.id.tv_num));
        assertFalse(submit.isEnabled());
        ((EditText) row(options, R.id.recyclerView, 1).findViewById(R.id.et_vote_option)).setText("Keeper");
        submit.performClick();
        assertEquals("选项内容重复，请调整后再试", ShadowToast.getTextOfLatestToast());
        ((EditText) row(options, R.id.recyclerView, 1).findViewById(R.id.et_vote_option)).setText("Winger");
        dialog.findViewById(R.id.layout_vote_time).performClick();
        WheelPickerDialog<?> picker = (WheelPickerDialog<?>) ShadowDialog.getLatestDialog();
        // Selects index 1 in the first wheel and 10 and 30 in the next two. The label must read
        // the date 86,400,000 ms from now at 10:30, so index 1 is the day after today.
        picker.setSelectedIndexes(1, 10, 30, false);
        picker.findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
        assertEquals(DateUtils.formatDate(System.currentTimeMillis() + 86_400_000L, "yyyy/MM/dd") + " 10:30", text(dialog.getWindow().getDecorView(), R.id.tv_vote_time));
        submit.performClick();
        // The publish screen sums up the vote as its title and its option count, 2.
        assertEquals("投票：Best signing（2个选项）", text(publish.getWindow().getDecorView(), R.id.tv_publish_vote));

        publish.findViewById(R.id.tv_publish_submit).performClick();
        // Publishing finishes the publish activity, and the community screen, still open, gains
        // the new post at row 0.
        await(publish::isFinishing);
        await(() -> adapter(root, R.id.rv_community_posts).getItemCount() == 3);
        View post = row(root, R.id.rv_community_posts, 0);
        assertEquals("Best signing?", text(post, R.id.tv_post_content));
        assertEquals("Me", text(post, R.id.tv_post_nick));
        // Child 1 of the vote block is the Keeper option. Its count starts at 0, and a vote must
        // raise it to 1.
        TextView keeper = (TextView) ((android.view.ViewGroup) post.findViewById(R.id.ll_post_vote)).getChildAt(1);
        assertEquals("Keeper（0票）", keeper.getText().toString());
        keeper.performClick();
        await(() -> "Keeper（1票）".equals(((TextView) ((android.view.ViewGroup) row(root, R.id.rv_community_posts, 0)
                .findViewById(R.id.ll_post_vote)).getChildAt(1)).getText().toString()));
    }

    @Test
    public void circlePostsAndMicroVideosListAndALikeAndAFavouriteStick() throws Exception {
        start(new File("stubs/apiserver/data.json"));
        CommunityNewActivity community = Robolectric.buildActivity(CommunityNewActivity.class).setup().get();
        // Two circles load. Clicking the first opens TopicDetailActivity, whose title joins the
        // circle name and its post count.
        await(() -> ((android.view.ViewGroup) community.findViewById(R.id.ll_community_circles)).getChildCount() == 2);
        ((android.view.ViewGroup) community.findViewById(R.id.ll_community_circles)).getChildAt(0).performClick();
        TopicDetailActivity circle = open(community, TopicDetailActivity.class);
        View circleRoot = circle.getWindow().getDecorView();
        await(() -> adapter(circleRoot, R.id.rv_topic_posts).getItemCount() == 1 && !text(circleRoot, R.id.tv_topic_title).isEmpty());
        assertEquals("Premier talk · 1帖", text(circleRoot, R.id.tv_topic_title));

        MicroVideoActivity videos = Robolectric.buildActivity(MicroVideoActivity.class).setup().get();
        View root = videos.getWindow().getDecorView();
        await(() -> adapter(root, R.id.rv_micro_videos).getItemCount() == 2);
        // Likes and favourites the first video; it must end selected with a like count of 9.
        row(root, R.id.rv_micro_videos, 0).findViewById(R.id.ll_like).performClick();
        row(root, R.id.rv_micro_videos, 0).findViewById(R.id.iv_favorite).performClick();
        await(() -> row(root, R.id.rv_micro_videos, 0).findViewById(R.id.iv_favorite).isSelected()
                && "9".equals(text(row(root, R.id.rv_micro_videos, 0), R.id.tv_like_count)));

        // A fresh screen still shows both marks and 9, so the like and the favourite were stored
        // on the server.
        MicroVideoActivity again = Robolectric.buildActivity(MicroVideoActivity.class).setup().get();
        View reopened = again.getWindow().getDecorView();
        await(() -> adapter(reopened, R.id.rv_micro_videos).getItemCount() == 2);
        View video = row(reopened, R.id.rv_micro_videos, 0);
        assertTrue(video.findViewById(R.id.iv_like).isSelected() && video.findViewById(R.id.iv_favorite).isSelected());
        assertEquals("9", text(video, R.id.tv_like_count));
    }

    @Test
    public void superAdminDeletesAPostWithAReasonAndOthersSeeNoDelete() throws Exception {
        start(new File("stubs/apiserver/data.json"));
        // A superAdmin user sees a delete button on another user's post.
        UserManager.setUserInfo(GsonUtils.fromJson("{\"uid\":\"1\",\"nickname\":\"Admin\",\"superAdmin\":true}", UserInfo.class));
        View root = Robolectric.buildActivity(CommunityNewActivity.class).setup().get().getWindow().getDecorView();
        await(() -> adapter(root, R.id.rv_community_posts).getItemCount() == 2);
        row(root, R.id.rv_community_posts, 1).findViewById(R.id.tv_post_delete).performClick();
        CommunityDeleteDialog dialog = (CommunityDeleteDialog) ShadowDialog.getLatestDialog();
        View sure = dialog.findViewById(R.id.tvSure);
        // Sure stays disabled until a reason row is picked; here row 2 is picked.
        assertFalse(sure.isEnabled());
        row(dialog.getWindow().getDecorView(), R.id.rvContent, 2).performClick();
        sure.performClick();
        await(() -> !dialog.isShowing());
        assertEquals(1, adapter(root, R.id.rv_community_posts).getItemCount());

        // signIn() switches back to uid 77. That user also sees the post gone, and the remaining
        // post has its delete button hidden.
        signIn();
        View other = Robolectric.buildActivity(CommunityNewActivity.class).setup().get().getWindow().getDecorView();
        await(() -> adapter(other, R.id.rv_community_posts).getItemCount() == 1);
        assertEquals("My captain pick this week: the striker on a hat-trick.", text(row(other, R.id.rv_community_posts, 0), R.id.tv_post_content));
        assertEquals(View.GONE, row(other, R.id.rv_community_posts, 0).findViewById(R.id.tv_post_delete).getVisibility());
    }

    /** The device's media store, holding one image at that path. */
    public static class OneImageStore extends ContentProvider {
        /**
         * Set by the test before the provider is registered, and read again on each query().
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Returns one row whatever the URI or selection asked, with values in the order of the
            // requested columns: id 7, the path, a JPEG MIME type, the file's size and 0. If the
            // caller asks for a number of columns other than five, addRow throws
            // IllegalArgumentException.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{7L, path, "image/jpeg", new File(path).length(), 0L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // These remaining operations return null or 0; the tests only call query.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void imagePickedOnceThePermissionIsGivenGoesUpInPartsIntoThePost() throws Exception {
        start(new File("stubs/apiserver/data.json"));
        // 1536 KiB of bytes from a Random seeded with 1. The post's image must later come back
        // from the server byte for byte.
        byte[] image = new byte[1536 * 1024];
        new Random(1).nextBytes(image);
        File photo = folder.newFile("photo.jpg");
        Files.write(photo.toPath(), image);
        OneImageStore.path = photo.getPath();
        // Registers the provider under the media authority, so the app's media-store query reaches
        // OneImageStore.
        ShadowContentResolver.registerProviderInternal("media", Robolectric.setupContentProvider(OneImageStore.class));
        PublishArticleActivity publish = Robolectric.buildActivity(PublishArticleActivity.class).setup().get();
        publish.findViewById(R.id.tv_publish_image).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(publish).getLastRequestedPermission();
        // Clicking the image button only asks for READ_MEDIA_IMAGES and shows no picker until an
        // answer comes.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, asked.requestedPermissions[0]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(publish.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // After the permission is granted in the shadow, the answer is delivered by calling the
        // result callback directly.
        publish.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Picks the first item and confirms, after which the image button's label counts one
        // image.
        shadowOf(picker).clickOnItem(0);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "图片：1张".equals(text(publish.getWindow().getDecorView(), R.id.tv_publish_image)));

        ((EditText) publish.findViewById(R.id.et_publish_content)).setText("Matchday photo");
        publish.findViewById(R.id.tv_publish_submit).performClick();
        await(publish::isFinishing);
        View root = Robolectric.buildActivity(CommunityNewActivity.class).setup().get().getWindow().getDecorView();
        await(() -> adapter(root, R.id.rv_community_posts).getItemCount() == 3);
        // The newest post is first in the adapter's data. Its single image URL must equal its main
        // image URL.
        CirclePost post = ((CommunityPostAdapter) adapter(root, R.id.rv_community_posts)).getData().get(0);
        assertEquals(1, post.getPostImgLists().size());
        assertEquals(post.getImgUrl(), post.getPostImgLists().get(0));
        // Fetches the stored image over HTTP from the URL the server returned, and its bytes must
        // equal the original.
        try (InputStream in = new URL(post.getImgUrl()).openStream()) {
            assertArrayEquals(image, in.readAllBytes());
        }
    }
}
