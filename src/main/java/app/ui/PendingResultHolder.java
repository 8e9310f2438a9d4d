/*
 * Pairs an atomic slot, initially null, with a coroutine Mutex that starts unlocked.
 */
package app.ui;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import java.util.concurrent.atomic.AtomicReference;

public final class PendingResultHolder {
   public final AtomicReference pending = new AtomicReference((Object)null);
   public final Mutex completion;

   public PendingResultHolder() {
      // Passing false creates the mutex in the unlocked state.
      Mutex mutex = MutexKt.Mutex(false);
      this.completion = mutex;
   }
}
