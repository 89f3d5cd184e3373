/*
 * ARouter provider contract for the live room: it builds the room view, ties it to lifecycle
 * owners and reports playback changes through PlayerListener.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.galvarel.app.base.launcher.entity.LiveRoomParams;

/**
 * 直播间model接口
 */
public interface LiveRoomProvider extends IProvider {

  interface PlayerListener {
    /** 播放监听 */
    void onPlayingChanged(boolean isPlay);
  }

  /**
   * Builds the room view from the host activity, a lifecycle owner, the room parameters and a chat
   * event listener.
   */
  LiveRoomView createLiveRoomView(
      FragmentActivity activity,
      LifecycleOwner owner,
      LiveRoomParams params,
      ChatEventListener listener);

  void bindLifecycle(LifecycleOwner owner);

  void unbindLifecycle(LifecycleOwner owner);

  void setPlayerListener(PlayerListener listener);
}
