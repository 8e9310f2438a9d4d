/*
 * Video preview counterpart that hands every navigateTo call, null name included, to the
 * navigateToRoute extension on this source.
 */
package app.preview.nav

import navhost.NavHostControllerSource
import navigation.NavHostController
import routing.navigateToRoute

class VideoPreviewNavigator(
    override val navHostController: NavHostController
) : NavHostControllerSource {
    override fun navigateTo(destinationName: String?) {
        this.navigateToRoute(destinationName)
    }
}
