/*
 * Delivers at most one value to a Reactive Streams subscriber once both the value (emit) and
 * demand (request) have arrived, in either order, then completes. The state lives in the inherited
 * atomic int. emit and request race through compareAndSet, so whichever side completes the pair
 * sends onNext and onComplete. After requestFusion grants the asynchronous mode, emit instead
 * stores the value for poll and signals onNext.
 */
package unnamed;

import io.reactivex.internal.subscriptions.BasicIntQueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import org.reactivestreams.Subscriber;

// States: 0 idle, 1 value without request, 2 requested without value, 3 done,
// 4 cancelled, 8 fused, 16 fused value ready, 32 fused value consumed.
public class DeferredScalarSubscription<T> extends BasicIntQueueSubscription<T> {
   private static final long serialVersionUID = -2151279923272604993L;
   protected final Subscriber<? super T> subscriber;
   protected T value;

   public DeferredScalarSubscription(Subscriber<? super T> subscriber) {
      this.subscriber = subscriber;
   }

   public final void emit(T value) {
      int state = this.get();
      do {
         if (state == 8) {
            this.value = value;
            // Marks the value as ready, so isEmpty turns false and poll can hand it out once.
            lazySet(16);
            Subscriber<? super T> downstream = this.subscriber;
            downstream.onNext(value);
            // Skips onComplete if the subscriber cancelled during onNext.
            if (get() != 4) {
               downstream.onComplete();
            }
            return;
         }

         // Masking out bit 2 leaves zero only for states 0 and 2. For example, 1 & -3 = 1 returns
         // here, so a second emit is ignored, while 2 & -3 = 0 goes on to deliver.
         if ((state & -3) != 0) {
            return;
         }

         // Demand came first, so this emit completes the pair and delivers directly.
         if (state == 2) {
            lazySet(3);
            Subscriber<? super T> downstream = this.subscriber;
            downstream.onNext(value);
            if (this.get() != 4) {
               downstream.onComplete();
            }

            return;
         }

         this.value = value;
         // Fails if request moved the state from 0 to 2 concurrently. The loop then re-reads the
         // state and retries, and stops only on cancellation, which drops the stored value below.
         if (compareAndSet(0, 1)) {
            return;
         }

         state = this.get();
      } while (state != 4);

      this.value = null;
   }

   public void cancel() {
      this.set(4);
      this.value = null;
   }

   public final void clear() {
      // Moving to 32 makes any later poll return null and isEmpty return true.
      this.lazySet(32);
      this.value = null;
   }

   public final boolean isEmpty() {
      return this.get() != 16;
   }

   public final T poll() {
      if (this.get() == 16) {
         this.lazySet(32);
         T v = this.value;
         this.value = null;
         return v;
      } else {
         return null;
      }
   }

   public final void request(long n) {
      if (SubscriptionHelper.validate(n)) {
         int state;
         do {
            state = this.get();
            // Masking out bit 0 leaves zero only for states 0 and 1. For example, 2 & -2 = 2, so
            // repeated requests and requests after done, cancel or fusion are ignored.
            if ((state & -2) != 0) {
               return;
            }

            if (state == 1) {
               // Winning 1 to 3 claims delivery of the stored value. Losing means cancel changed
               // the state first, so nothing is sent.
               if (this.compareAndSet(1, 3)) {
                  T v = this.value;
                  if (v != null) {
                     this.value = null;
                     Subscriber<? super T> downstream = this.subscriber;
                     downstream.onNext(v);
                     if (this.get() != 4) {
                        downstream.onComplete();
                     }
                  }
               }

               return;
            }
         } while(!this.compareAndSet(0, 2));

      }
   }

   public final int requestFusion(int mode) {
      // Only the asynchronous fusion bit (2) is granted. Other modes get 0, meaning no fusion.
      if ((mode & 2) != 0) {
         this.lazySet(8);
         return 2;
      } else {
         return 0;
      }
   }
}
