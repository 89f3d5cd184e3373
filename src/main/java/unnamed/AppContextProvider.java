/*
 * Process-wide singleton that forwards getConfig and getContext to a ContextHolder given later
 * through setDelegate; until a non-null delegate is set, both return null.
 */
package unnamed;

import android.content.Context;

public class AppContextProvider implements ContextHolder {
   private static AppContextProvider instance;
   private ContextHolder delegate;

   private AppContextProvider() {
   }

   public static AppContextProvider getInstance() {
      // The outer check skips locking once the instance exists; the inner check stops two threads
      // that both passed it from each creating one.
      if (instance == null) {
         synchronized(AppContextProvider.class) {
            if (instance == null) {
               instance = new AppContextProvider();
            }
         }
      }
      return instance;
   }

   public void setDelegate(ContextHolder delegate) {
      this.delegate = delegate;
   }

   @Override
   public SessionConfig getConfig() {
      return this.delegate != null ? this.delegate.getConfig() : null;
   }

   @Override
   public Context getContext() {
      return this.delegate != null ? this.delegate.getContext() : null;
   }
}
