package app.navigation

import android.view.WindowManager
import kotlinx.coroutines.delay
import tap.photo.boost.restoration.MainActivity

/**
 * Clears FLAG_KEEP_SCREEN_ON from the activity's window 40 seconds after
 * this task starts.
 */
class KeepScreenOnTimeout(
    activityWeakRef: MainActivity
) {

    private val ref = activityWeakRef

    suspend operator fun invoke() {
        // The delay is cancellable, so cancelling the coroutine before 40 seconds leaves the
        // keep-screen-on flag set.
        delay(40000L)
        ref.window.clearFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
        )
    }
}
