package app.navigation

import android.content.Context
import navargs.AnalyticsParams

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
        // A null text goes into the route as the null marker, as the dialog's route builder writes it.
        val title = AnalyticsParams.encodeString(this, titleRes?.let(context::getString))
        val message = AnalyticsParams.encodeString(this, messageRes?.let(context::getString))
        navigate("RetryDestination/$REQUEST_ID/$title/$message/false")
    }

    /** Where the screen's routes go. */
    val navigator: (String) -> Unit get() = navigate

    /** The paywall the screen opens for a user without premium. */
    val premiumRoutes = PaywallRoutes

    companion object {
        const val REQUEST_ID = "ai_style"
    }
}
