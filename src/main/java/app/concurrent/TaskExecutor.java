/*
 * Bundles three execution targets: a Handler on the main looper, a SerialExecutor over the given
 * ExecutorService, and a coroutine dispatcher backed by that serial executor.
 */
package app.concurrent;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineDispatcher;

import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import com.google.android.gms.common.api.internal.l_2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

public final class TaskExecutor implements TaskRunner {
   public final SerialExecutor serialExecutor;
   public final CoroutineDispatcher scheduler;
   public final Handler mainHandler;
   public final l_2 notifier;

   public TaskExecutor(ExecutorService executorService) {
      this.mainHandler = new Handler(Looper.getMainLooper());
      this.notifier = new l_2(1, this);
      this.serialExecutor = new SerialExecutor(executorService);
      // Built from serialExecutor, which must be assigned first; coroutines dispatched here run
      // one task at a time on the wrapped service.
      this.scheduler = CoroutineBuilders.fromExecutor(this.serialExecutor);
   }
}
