package directions

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import tap.photo.boost.restoration.R

/**
 * Where the enhance loading screen leads: the before/after result (replacing the loading screen),
 * the retry dialog after a failed run, and the integrity error dialog.
 */
class RestorationNavigator(val navDestinationSender: NavController, private val failedRunOpener: String? = null) {
    val enhancedDestination = EnhancedImagesRoutes
    val integrityErrorDestination = "IntegrityErrorDestination"

    /** The result replaces the loading screen, so back from the result goes to the picker's opener. */
    fun enhancedNavigationCallback(): NavOptionsBuilder.() -> Unit = {
        popUpTo(ENHANCE_LOADING_ROUTE) { inclusive = true }
    }

    /**
     * The retry dialog in place of the loading screen. The enhance dialog that started the run closed
     * when the loading screen opened: its route, [failedRunOpener], comes back under the retry
     * dialog, whose "Try again" it answers.
     */
    fun showErrorDialog(title: Int = R.string.enhance_error_title, message: Int = R.string.enhance_error_message) {
        val context = navDestinationSender.context
        failedRunOpener?.let { navDestinationSender.navigate(it) { popUpTo(ENHANCE_LOADING_ROUTE) { inclusive = true } } }
        navDestinationSender.navigate(retryRoute(null, context.getString(title), context.getString(message), false)) {
            popUpTo(ENHANCE_LOADING_ROUTE) { inclusive = true }
        }
    }

    /**
     * The integrity error dialog of a failed run (the enhance view model's `navDestinationSender.navigateTo(route)`,
     * called in this navigator's scope) takes the loading screen's place as the retry dialog does, so closing it
     * leaves the failed run.
     */
    fun NavController.navigateTo(route: String) = navigate(route) { popUpTo(ENHANCE_LOADING_ROUTE) { inclusive = true } }

    /** The retry dialog over the current screen for the request [requestId] (the result screen's failed tool: "LAST_TOOL"). */
    fun showErrorDialog(requestId: String, title: Int, message: Int) {
        val context = navDestinationSender.context
        navDestinationSender.navigate(retryRoute(requestId, context.getString(title), context.getString(message), false))
    }

    companion object {
        /** The loading screen's route: the first commit's spec (EnhancedDestination kind 2). */
        val ENHANCE_LOADING_ROUTE: String get() = app.navigation.destination.EnhancedDestination(2).route

        fun retryRoute(requestId: String?, title: String?, message: String?, shouldShowAdAfterRetry: Boolean): String =
            "RetryDestination/${encode(requestId)}/${encode(title)}/${encode(message)}/$shouldShowAdAfterRetry"

        /** A route argument: the text encoded, or the encoded null. */
        fun encode(value: String?): String = value?.let { Uri.encode(it) } ?: "%02null%03"
    }
}

/** Builds the route of the before/after result of an enhance run. */
object EnhancedImagesRoutes {
    fun buildEnhancedImagesRoute(
        enhancedImageUri: Uri,
        finalImageUri: Uri,
        id: String?,
        faceEnhanceChecked: Boolean,
        bokehValue: Float?,
        lowLightChecked: Boolean?,
        colorsChecked: Boolean,
        style: String?,
    ): String =
        "EnhancedImagesDestination?before=${RestorationNavigator.encode(enhancedImageUri.toString())}" +
            "&after=${RestorationNavigator.encode(finalImageUri.toString())}&id=${RestorationNavigator.encode(id)}" +
            "&is_face_enhance_checked=$faceEnhanceChecked&bokeh_value=${bokehValue ?: "%02null%03"}" +
            "&is_low_light_enabled=${lowLightChecked ?: "%02null%03"}&is_colors_checked=$colorsChecked" +
            "&enhance_model_analytics=${RestorationNavigator.encode(style)}"
}
