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
) {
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
        var route = app.navigation.PaywallRoutes.build(source)
        if (backRoute != null) route += "&backRoute=" + android.net.Uri.encode(backRoute)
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

    /** Opens the result again on a changed destination (EnhanceCollector's kind 0, once the saved image is known). */
    val channel: app.coroutines.DestinationChannel
        get() = app.coroutines.DestinationChannel { result, options ->
            val after = result.afterImageUri ?: result.beforeImageUri
            val route = directions.EnhancedImagesRoutes.buildEnhancedImagesRoute(result.beforeImageUri, after, null, false, null, null, false, result.modelAnalytics)
            navigationChannel.navigate(route) { builder: Any? -> (builder as androidx.navigation.NavOptionsBuilder).options() }
        }

    /** The paywall from [source], in the form the result's intent handler calls it ([openScreen]). */
    fun navigate(source: String, backRoute: String?, replace: Boolean) = openScreen(source, backRoute, replace)

    /** The paywall from [source], in the form the save upsell's upgrade calls it (DispatchFunction kind 12, [openScreen]). */
    fun showDialog(source: String, backRoute: String?, replace: Boolean) = openScreen(source, backRoute, replace)
}
