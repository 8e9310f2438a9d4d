package app.sessionsync

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.internal.ads.m5_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SessionLifecycleObserver(val sessionRepository: m5_2) : DefaultLifecycleObserver {
    private var job: Job? = null

    override fun p(owner: LifecycleOwner) {
        // Cancels any earlier run, so at most one delay-and-start job per observer is active.
        job?.cancel(null)
        job = CoroutineScope(Dispatchers.Default).launch {
            SessionDelayJob(this@SessionLifecycleObserver).run(this)
        }
    }

    override fun b(owner: LifecycleOwner) {
        // Cancelling during the delay means the session is not started.
        job?.cancel(null)
    }
}
