/*
 * A process-wide singleton that forwards room entry, listener registration and release to
 * RyMessageReceive. It enters rooms only when the IM type is RY.
 */
package unnamed;

import android.content.Context;

import com.galvarel.app.base.common.im.ry.RyMessageReceive;

public class RyMessageManager {
   private static RyMessageManager instance;

   private RyMessageManager() {
   }

   public static RyMessageManager getInstance() {
      if (instance == null) {
         synchronized(RyMessageManager.class) {
            if (instance == null) {
               instance = new RyMessageManager();
            }
         }
      }

      return instance;
   }

   /**
    * Any other IM type makes this a no-op. The numeric room id is passed on as its decimal string.
    */
   public void enterRoom(long roomId, Context context) {
      if (ImManager.getInstance().getImType() == ImType.RY) {
         RyMessageReceive.getInstance().enterRoom("" + roomId, context);
      }

   }

   public void registerListener(ChatMsgCallback listener) {
      RyMessageReceive.getInstance().registerListener(listener);
   }

   /**
    * Unlike enterRoom, this method and registerListener forward regardless of the IM type.
    */
   public void release() {
      RyMessageReceive.getInstance().release();
   }
}
