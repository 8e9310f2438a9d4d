package ui

import android.net.Uri
import app.destinations.AppDestination
import app.navigation.DestinationSpec
import app.navigation4.NavDestinationSender

/**
 * The restoration navigator of home (the Dagger module's enhance navigator): the enhance dialog
 * over a photo and the enhanced-images [destination], sent through the app's [navigationChannel].
 */
class RestorationDirections(
    @JvmField val navigationChannel: NavDestinationSender,
    @JvmField val destination: AppDestination,
    /** The app's context, for the texts of [showErrorDialog] (the result view model's directions hand it). */
    private val context: android.content.Context? = null,
) {
    /** The navigator under the name the result view model's Save sends the share screen through. */
    val navDestinationSender: NavDestinationSender get() = navigationChannel

    /** The retry dialog over the result for the request [requestId] (a failed tool: "LAST_TOOL"), with the texts [title] and [message]. */
    fun showErrorDialog(requestId: String, title: Int, message: Int) = navigationChannel.navigate(
        directions.RestorationNavigator.retryRoute(requestId, context?.getString(title), context?.getString(message), false),
    )

    /** The navigator under the name app.coroutines.DispatchingCollector (kind 0) opens the colorize result through. */
    val navController: NavDestinationSender get() = navigationChannel

    /**
     * The retry dialog of a failed run [requestId] ("COLORIZE": app.coroutines.DispatchingCollector kind 0) with the
     * texts [title] and [message], the enhance error's texts when the run gave none.
     */
    fun showError(requestId: String, title: Int?, message: Int?) = showErrorDialog(
        requestId,
        title ?: tap.photo.boost.restoration.R.string.enhance_error_title,
        message ?: tap.photo.boost.restoration.R.string.enhance_error_message,
    )

    /** The enhance dialog over [uri] from [fromLocation] (album name of the pick, if any). */
    fun openEnhanceDialog(uri: Uri, albumName: String?, fromLocation: String) =
        navigationChannel.navigate(DestinationSpec.enhanceDialogRoute(uri, albumName, fromLocation)) { _: Any? -> }

    /** The app's navigator (the merged nav renderer's name). */
    val navigator: NavDestinationSender get() = navigationChannel

    /** Home's routes, where the share screen's Home leads (app.camera.ActionRunner kind 3). */
    val routes: homeroutes.HomeRoutes get() = homeroutes.HomeRoutes()

    /**
     * The paywall opened from [source] over the enhance dialog: its close comes back to [backRoute]
     * (the dialog with its arguments); [replace] takes the dialog off the back stack first.
     */
    fun openScreen(source: String, backRoute: String?, replace: Boolean) {
        val route = app.upsell.PaywallRoutes.create(source, null, null, backRoute)
        navigationChannel.navigate(route) { builder: Any? ->
            if (replace && backRoute != null) (builder as androidx.navigation.NavOptionsBuilder).popUpTo(backRoute) { inclusive = true }
        }
    }

    /** The navigator, as the result's edit-tool openers (AnalyticsEventAction) ask for it. */
    fun getNavigationChannel(): NavDestinationSender = navigationChannel

    /** The Filters tool over [uri], the current image that the result's edit-tool opener 4 hands in. */
    fun handleSave(uri: Uri?) =
        navigationChannel.navigate(app.codec.AbstractDecoder.buildPath("FiltersDestination", encoding.ArgEncoder.encode(uri))) { _: Any? -> }

    /** The Filters tool over [uri], under the name the result's effect calls it for its "show_filters" argument (MediaActionContinuation body 0). */
    fun showFilters(uri: Uri?) = handleSave(uri)

    /**
     * The navigator under the name its callers send through: the result's exit question (BackgroundTask kind 8) and the
     * result opened again on a changed destination (EnhanceCollector's kind 0, once the saved image is known).
     */
    val channel: NavDestinationSender get() = navigationChannel

    /** The paywall from [source], in the form the result's intent handler calls it ([openScreen]). */
    fun navigate(source: String, backRoute: String?, replace: Boolean) = openScreen(source, backRoute, replace)

    /** The paywall from [source], in the form the save upsell's upgrade calls it (DispatchFunction kind 12, [openScreen]). */
    fun showDialog(source: String, backRoute: String?, replace: Boolean) = openScreen(source, backRoute, replace)
}
