package ui

import android.net.Uri
import app.destinations.AppDestination
import app.navigation.DestinationSpec
import app.navigation3.NavigationChannel

/**
 * The restoration navigator of home (the Dagger module's enhance navigator): the enhance dialog
 * over a photo and the enhanced-images [destination], sent through the app's [navigationChannel].
 */
class RestorationDirections(
    @JvmField val navigationChannel: NavigationChannel,
    @JvmField val destination: AppDestination,
) {
    /** The enhance dialog over [uri] from [fromLocation] (album name of the pick, if any). */
    fun openEnhanceDialog(uri: Uri, albumName: String?, fromLocation: String) =
        navigationChannel.navigate(DestinationSpec.enhanceDialogRoute(uri, albumName, fromLocation)) { _: Any? -> }
}
