package unnamed;

/**
 * Pair of callbacks marking when a task starts and when it ends.
 */
public interface TaskCallback {
   void onStart();

   void onEnd();
}
