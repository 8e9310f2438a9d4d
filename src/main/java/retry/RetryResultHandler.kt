package retry

import androidx.navigation.NavController

/** Clears the retry dialog's Try again (ArgumentsFromRetry_CLICKED_RETRY) in the current entry's saved state once the screen handled it. */
class RetryResultHandler(private val controller: NavController) {
    fun consume() {
        controller.currentBackStackEntry?.savedStateHandle?.set<Any?>("ArgumentsFromRetry_CLICKED_RETRY", false)
    }

    /** The tree's name for [consume]. */
    fun reset() = consume()

    /** RetryCoroutine's name for [consume] (it runs once a retry request is read). */
    fun prepare() = consume()

    /** Home's retry effect's name for [consume] (app/home/StateWatchCoroutine.kt, as app.activity.OnEnabledAction). */
    fun perform() = consume()
}
