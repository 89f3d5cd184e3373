/*
 * Runs a Runnable on an AsyncTask background thread and reports through JobFinishCallback: 0 after
 * the task finishes, 2 after it is cancelled.
 */
package unnamed;

import android.os.AsyncTask;

public class AsyncRunnableJob extends AsyncTask {
   private Runnable runnable;
   private JobFinishCallback callback;
   private final String tag = "AsyncRunnableJob";

   public AsyncRunnableJob(Runnable runnable, JobFinishCallback callback) {
      this.runnable = runnable;
      this.callback = callback;
   }

   protected Object doInBackground(Object[] params) {
      try {
         this.runnable.run();
      } catch (Exception e) {
         // The exception is logged and swallowed, so a failing runnable still reaches
         // onPostExecute and reports 0.
         LogcatUtils.logException("AsyncRunnableJob", e);
      }

      return null;
   }

   protected void onCancelled() {
      super.onCancelled();
      // A null callback means the job finishes silently.
      if (this.callback != null) {
         this.callback.onFinished(2);
      }

   }

   protected void onPostExecute(Object result) {
      super.onPostExecute(result);
      if (this.callback != null) {
         this.callback.onFinished(0);
      }

   }
}
