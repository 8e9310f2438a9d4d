/*
 * Lifecycle observer with two behaviours chosen by kind. Kind 0 cancels input events still pending
 * on the decor view when the activity stops. Any other kind tears down activity-scoped state on
 * destroy.
 */
package app.activity

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class ActivityLifecycleObserver(
    val activity: MivoViaViewModel,
    val kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                if (event == Lifecycle.Event.ON_STOP) {
                    val window = activity.window
                    val decorView = window?.peekDecorView()
                    decorView?.cancelPendingInputEvents()
                }
            }
            else -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    activity.contextHolder.context = null

                    // The view model store survives a configuration change so the recreated
                    // activity can reuse it; otherwise it is cleared.
                    if (!activity.isChangingConfigurations) {
                        activity.viewModelStore.clear()
                    }

                    // The draw runner is removed both as a posted runnable and as a draw listener,
                    // so it cannot fire after destroy.
                    val runner = activity.drawRunner
                    val decorView = runner.activity.window.decorView
                    decorView.removeCallbacks(runner)
                    decorView.viewTreeObserver.removeOnDrawListener(runner)
                }
            }
        }
    }
}
