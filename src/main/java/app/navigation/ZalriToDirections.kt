package app.navigation

import android.content.Context
import android.net.Uri

/**
 * Where the AI style screen leads: the retry dialog (RetryDestination) after a failed
 * transformation. navigate hands a route to the app's navigator.
 */
class ZalriToDirections(
    private val context: Context,
    private val navigate: (String) -> Unit,
) {
    /** Opens the retry dialog; null texts leave the dialog's own. */
    fun navigateToErrorDialog(titleRes: Int?, messageRes: Int?) {
        val title = titleRes?.let(context::getString).orEmpty()
        val message = messageRes?.let(context::getString).orEmpty()
        navigate("RetryDestination/$REQUEST_ID/${Uri.encode(title)}/${Uri.encode(message)}/false")
    }

    companion object {
        const val REQUEST_ID = "ai_style"
    }
}
