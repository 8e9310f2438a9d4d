/*
 * Sends image preview navigation through the navigateToRoute extension on this source, passing the
 * nullable name unchanged.
 */
package app.preview.nav

import navhost.NavHostControllerSource
import navigation.NavHostController
import routing.navigateToRoute

class ImagePreviewNavigator(
    override val navHostController: NavHostController
) : NavHostControllerSource {
    override fun navigateTo(destinationName: String?) {
        this.navigateToRoute(destinationName)
    }
}
