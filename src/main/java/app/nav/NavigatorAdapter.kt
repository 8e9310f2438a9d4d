/*
 * Wraps a NavHostController as a NavHostControllerSource and routes navigateTo through
 * AnalyticsKt.navigateToRoute with itself.
 */
package app.nav

import androidx.navigation.NavHostController
import app.analytics.AnalyticsKt

class NavigatorAdapter
    constructor(
        override val navHostController: NavHostController,
    ) : NavHostControllerSource {
        override fun navigateTo(route: String?): Unit = AnalyticsKt.navigateToRoute(this, route)
    }
