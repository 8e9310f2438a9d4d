package app.review

import android.content.Context
import navargs.AnalyticsParams

/**
 * Where the AI video generation leads besides its result: the retry dialog (RetryDestination) after a
 * failed run, and the limit error dialog (LimitErrorDestination/AI_VIDEO/{type}) of the user's plan.
 * navigate hands a route to the app's navigator.
 */
class MivoViaDirections(
    private val context: Context,
    private val navigate: (String) -> Unit,
) {
    /** Opens the retry dialog with these texts; a null one leaves the dialog's own. */
    fun navigateToErrorDialog(titleMessage: Int?, contentMessage: Int?) {
        val title = AnalyticsParams.encodeString(this, titleMessage?.let(context::getString))
        val message = AnalyticsParams.encodeString(this, contentMessage?.let(context::getString))
        navigate("RetryDestination/$REQUEST_ID/$title/$message/false")
    }

    fun navigateToMivoViaFreeLimitDialog() = openLimit("FREE_LIMIT")

    fun navigateToMivoViaLitePremiumLimitDialog() = openLimit("LITE_PREMIUM_LIMIT")

    fun navigateToMivoViaSuperPremiumLimitDialog() = openLimit("SUPER_PREMIUM_LIMIT")

    private fun openLimit(type: String) = navigate("LimitErrorDestination/AI_VIDEO/$type")

    companion object {
        const val REQUEST_ID = "ai_video"
    }
}
