package app.retry

import androidx.navigation.NavController

/** The retry of a failed restoration: its dialog's answer is taken, so a later one asks again. */
class RetryDirections(private val controller: NavController) {
    fun consume() {
        controller.currentBackStackEntry?.savedStateHandle?.set("ArgumentsFromRetry_CLICKED_RETRY", false)
    }

    /** The name the first commit's enhance retry (app/enhance2/RetryCoroutine.kt) gives [consume]. */
    fun onEnabled() = consume()
}
