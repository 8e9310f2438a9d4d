// Compose helpers under the shrunk name the lowered home code calls: a flow collected as state
// (collectAsState) and the confetti shown after a purchase.
package qo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.home.compose.composedValue
import app.home2.ConfettiAnimation
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object k {
    /** stateFlow.collectAsState() */
    @JvmStatic
    fun <T> r(flow: StateFlow<T>, composer: Composer): State<T> = composedValue(composer) { flow.collectAsState() }

    /** The confetti over the screen while [show] is true; [onDismiss] runs when it has fallen. */
    @JvmStatic
    fun c(show: Boolean?, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        composedValue(composer, changed) { ConfettiAnimation(show == true, onDismiss) }

    /** Preconditions.checkNotNull(reference, message) */
    @JvmStatic
    fun <T> o(reference: T?, message: Any): T = androidx.core.util.Preconditions.checkNotNull(reference, message)

    /** WindowCompat.setDecorFitsSystemWindows */
    @JvmStatic
    fun F(window: android.view.Window, decorFitsSystemWindows: Boolean) =
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)

    /**
     * Task.await() as the lowered coroutines call it, with the caller's continuation passed by hand; it returns
     * COROUTINE_SUSPENDED while the task runs.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> h(task: com.google.android.gms.tasks.Task<T>, continuation: Continuation<*>): Any? =
        suspend { task.await() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<T>)
}
