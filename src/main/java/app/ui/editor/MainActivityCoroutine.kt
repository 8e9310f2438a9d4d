/*
 * Runs one of two activity jobs as a suspend function, chosen by kind. Kind 0 waits 40 seconds and
 * then lets the screen turn off. Any other kind recreates the activity whenever the consent
 * manager's language emits, for as long as the activity is started. The continuation passed to the
 * constructor is ignored.
 */
package app.ui.editor

import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

class MainActivityCoroutine(
    private val activity: tap.photo.boost.restoration.MainActivity,
) : Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?> {
    /**
     * Set only by the secondary constructor and defaults to 0, so the primary constructor always
     * gives the screen-timeout job.
     */
    private var kind = 0

    /** The launch form: kind 0 clears the keep-screen-on flag after 40 s, kind 2 follows the language. */
    constructor(activity: tap.photo.boost.restoration.MainActivity, continuation: kotlin.coroutines.Continuation<*>?, kind: Int) : this(activity) {
        this.kind = kind
    }

    override fun invoke(scope: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
        app.startup3.SuspendTask { if (kind == 0) clearKeepScreenOn() else observeLanguage() }.invoke(scope, continuation)

    suspend fun observeLanguage() {
        // Collection begins each time the activity reaches STARTED and is cancelled when it drops
        // below that state.
        activity.lifecycle.repeatOnLifecycle(
            state = Lifecycle.State.STARTED,
        ) {
            collectLanguage()
        }
    }

    private suspend fun collectLanguage() {
        activity.consentManager
            .language
            .collectLatest { activity.recreate() }
    }

    suspend fun clearKeepScreenOn() {
        // Stop keeping the screen on once 40 seconds have passed.
        delay(
            40000L,
        )
        // Runs after the delay only if the coroutine was not cancelled during the 40 seconds.
        activity.window
            .clearFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            )
    }
}
