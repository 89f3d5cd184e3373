package com.galvarel.app.live.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvarel.app.base.baselib.data.live.ChatMsgBody;
import com.galvarel.app.base.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.galvarel.app.base.common.callback.DataCallback;
import com.galvarel.app.base.common.data.bean.LiveVideo;
import com.galvarel.app.base.common.vm.CommonVM;
import com.galvarel.app.base.launcher.entity.LiveRoomParams;
import com.galvarel.app.live.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.WrappingMediaSource;
import com.rxjava.rxlife.RxLife;

import org.cybergarage.upnp.ControlPoint;
import org.cybergarage.upnp.Device;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import unnamed.CacheUtil;
import unnamed.ChatMsgCallback;
import unnamed.DanmakuManager;
import unnamed.DanmakuOptions;
import unnamed.DlnaPlaybackController;
import unnamed.IoSchedulerProvider;
import unnamed.LiveApi;
import unnamed.LiveRoomGestureTipDialog;
import unnamed.LiveVideoDefinitionLoader;
import unnamed.MediaSource;
import unnamed.PlayerControl;
import unnamed.ThreeChoiceDialog;
import unnamed.ToastUtils;

/**
 * A live room (extra "roomId"): the anchor's video on one of the room's lines, with the chat's
 * messages scrolling over it as bullet comments, and the room's chat below. The line playing can be
 * cast to a renderer on the network. The room is checked as it opens: a user the server keeps out
 * of it (kicked out) is told so and the room closes.
 */
public class LiveVideoNewActivity extends AppCompatActivity implements ChatMsgCallback, PlayerControl {

    /**
     * Cache flag written before the gesture tip dialog shows, so the tip appears only once while
     * the cache keeps it.
     */
    private static final String KEY_GESTURE_TIP_SHOWN = "live_gesture_tip_shown";

    private ExoPlayer player;
    private DanmakuManager danmakuManager;
    private TextView lineView;
    private List<LiveVideo> lines;
    /**
     * Index into lines of the stream playing; 0 until another line is chosen, and both casting and
     * ending a cast play this line.
     */
    private int line;
    private final LiveVideoDefinitionLoader definitions = new LiveVideoDefinitionLoader();
    /** Finds renderers on the network while the room is open. */
    private final ControlPoint controlPoint = new ControlPoint();
    private final DlnaPlaybackController dlna = new DlnaPlaybackController();
    /** The renderer the room is cast to, or null. */
    private Device castDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_video);
        lineView = findViewById(R.id.tv_live_line);
        lineView.setOnClickListener(v -> showLines());
        findViewById(R.id.tv_live_cast).setOnClickListener(v -> cast());
        // Discovery starts off the main thread; onDestroy stops it the same way.
        IoSchedulerProvider.io().scheduleDirect(controlPoint::start);
        player = new ExoPlayer.Builder(this).build();
        player.setVideoSurfaceView((SurfaceView) findViewById(R.id.sv_live_video));
        danmakuManager = new DanmakuManager(this, findViewById(R.id.fl_live_video));
        danmakuManager.startPlayback(false);
        new LiveApi().getRoomDetail(roomId(), new DataCallback<LiveDetailEntityV4>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV4 room) {
                showRoom(room);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
        CommonVM commonVM = new ViewModelProvider(this).get(CommonVM.class);
        // A failed check shows the server's message and closes the room; a passing check changes
        // nothing.
        commonVM.checkLiveRoomResult.observe(this, result -> {
            if (!result.success) {
                ToastUtils.show(result.msg);
                finish();
            }
        });
        // type 1: entering the room, with no message
        commonVM.checkLiveRoom(1, roomId(), "");
        // The flag is saved before the dialog shows, so the tip is not shown again even if the
        // room closes at once.
        if (!CacheUtil.getBoolean(KEY_GESTURE_TIP_SHOWN, false)) {
            CacheUtil.putBoolean(KEY_GESTURE_TIP_SHOWN, true);
            new LiveRoomGestureTipDialog(this).show();
        }
    }

    /**
     * The room asked for, by extra or in the query of the link that opened the room.
     */
    private String roomId() {
        String roomId = getIntent().getStringExtra("roomId");
        String link = getIntent().getStringExtra(ARouter.RAW_URI);
        // The extra wins; without it, the roomId query parameter of the link that opened the room
        // is used, e.g. a link ending in ?roomId=42 gives "42". With neither present the result is
        // null.
        return roomId != null || link == null ? roomId : Uri.parse(link).getQueryParameter("roomId");
    }

    private void showRoom(LiveDetailEntityV4 room) {
        ((TextView) findViewById(R.id.tv_live_title)).setText(room.getNickName() + " · " + room.getTitle());
        lines = room.getLines();
        // Definitions are parsed before the first play and before lineName reads them.
        definitions.parse(room.getDefinition());
        play(0);
        Bundle arguments = new Bundle();
        arguments.putSerializable("params", new LiveRoomParams(room.getRoomId(), room.getChatId(), room.getAnchorUserId()));
        Fragment chat = (Fragment) ARouter.getInstance().build("/LIVE/LiveChatFragment").navigation(this);
        chat.setArguments(arguments);
        // commitNow attaches the chat fragment at once, replacing whatever the container held.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_live_chat, chat).commitNow();
    }

    private void play(int index) {
        // Ignores calls before the detail arrives and any index past the last line.
        if (lines == null || index >= lines.size()) {
            return;
        }
        line = index;
        lineView.setText(lines.get(index).getName());
        // The ExoPlayer source is wrapped in LineSource so that it can go through the
        // PlayerControl play method.
        play(new LineSource(new DefaultMediaSourceFactory(this).createMediaSource(MediaItem.fromUri(lines.get(index).getUrl()))));
    }

    @Override
    public void play(MediaSource source, int... i) {
        // Setting a new source drops the stream that was playing; playback starts as soon as the
        // player is ready.
        player.setMediaSource(source);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    public void stop() {
        player.stop();
    }

    /**
     * A line's name with the definitions the room's detail gives it.
     */
    private String lineName(int index) {
        String name = lines.get(index).getName();
        Map<String, String> labels = definitions.getDefinitions(name);
        return labels == null ? name : name + " " + TextUtils.join("/", labels.values());
    }

    /**
     * The line dialog: up to three of the room's lines, the one playing checked.
     */
    private void showLines() {
        if (lines == null || lines.isEmpty()) {
            return;
        }
        ThreeChoiceDialog dialog = new ThreeChoiceDialog(this);
        dialog.setTitleText(getString(R.string.live_video_line));
        dialog.setItemOne(lineName(0), () -> choose(dialog, 0));
        // A missing line gets a null label; lines after the third can't be picked from this
        // dialog.
        dialog.setItemTwo(lines.size() > 1 ? lineName(1) : null, () -> choose(dialog, 1));
        dialog.setItemThree(lines.size() > 2 ? lineName(2) : null, () -> choose(dialog, 2));
        dialog.setCancelButton(getString(R.string.live_cancel), dialog::dismiss);
        dialog.setSelectedIndex(line);
        dialog.show();
    }

    private void choose(ThreeChoiceDialog dialog, int index) {
        dialog.dismiss();
        // Picking the line already playing only closes the dialog and does not restart the stream.
        if (index != line) {
            play(index);
        }
    }

    /**
     * Casts the line playing to the first renderer found that takes it, the video here stopping;
     * a second tap ends the cast and plays here again.
     */
    private void cast() {
        if (castDevice != null) {
            // The device is copied to a local first, because the field is cleared before the
            // background stop runs.
            Device device = castDevice;
            castDevice = null;
            IoSchedulerProvider.io().scheduleDirect(() -> dlna.stop(device));
            // Local playback resumes on the same line that was cast.
            play(line);
        } else if (lines != null) {
            String url = lines.get(line).getUrl();
            // On an I/O thread, each renderer found so far is offered the URL in turn; take(1)
            // stops at the first one that accepts, so later renderers are not tried. The result is
            // delivered on the main thread and bound to this activity's lifecycle.
            Observable.fromIterable(controlPoint.getDeviceList())
                    .filter(device -> dlna.playUri(device, url))
                    .take(1)
                    .toList()
                    .toObservable()
                    .subscribeOn(IoSchedulerProvider.io())
                    .as(RxLife.asOnMain(this))
                    .subscribe(cast -> {
                        // The list is empty when no renderer took the URL, including when none has
                        // been found yet.
                        if (cast.isEmpty()) {
                            ToastUtils.show(R.string.live_cast_failed);
                        } else {
                            castDevice = cast.get(0);
                            // Local playback stops only after a renderer has accepted the stream.
                            stop();
                            ToastUtils.show(R.string.live_cast_started);
                        }
                    });
        }
    }

    @Override
    public void onChatMsg(ChatMsgBody message) {
        // Messages with null or empty content add no bullet comment.
        if (!TextUtils.isEmpty(message.getContent())) {
            danmakuManager.addDanmaku(new DanmakuOptions(message.getContent()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        danmakuManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        danmakuManager.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bullet layer and player are released before discovery is stopped in the background.
        danmakuManager.release();
        player.release();
        IoSchedulerProvider.io().scheduleDirect(controlPoint::stop);
    }

    /**
     * A line's stream as the MediaSource a PlayerControl plays.
     */
    private static class LineSource extends WrappingMediaSource implements MediaSource {

        /**
         * Passes the stream through unchanged; the class only adds the MediaSource type that
         * PlayerControl expects.
         */
        LineSource(com.google.android.exoplayer2.source.MediaSource source) {
            super(source);
        }
    }
}
