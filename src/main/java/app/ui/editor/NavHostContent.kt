/*
 * Draws the app's navigation host inside the theme. It waits for a start route from the main view
 * model, then hands the activity's navigator, route callbacks and performance level to
 * NavGraphHost.
 */
package app.ui.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.performance.PerformanceClass
import app.ui.helpers.NavGraphHost
import app.ui.theme.MoodyTheme

class NavHostContent(
    private val activity: tap.photo.boost.restoration.MainActivity,
) {
    /** The content-lambda form: kind 1 draws the themed host. */
    constructor(activity: tap.photo.boost.restoration.MainActivity, kind: Int) : this(activity)


    @Composable
    fun Content() {
        // Nothing is drawn until startRoute is non-null; collectAsState recomposes this content
        // when a route arrives.
        val requestedRoute = activity.mainViewModel.startRoute.collectAsState()
            .value
            ?: return

        val performanceClass = activity.mainViewModel.performanceClass.collectAsState()
            .value

        // Only the outcome of this comparison reaches the host, not the performance class itself.
        val isAtLeastAverage = performanceClass >=
                PerformanceClass.AVERAGE

        NavGraphHost(
            activity.navigator,
            requestedRoute,
            MainActivityLambda(0, activity),
            MainActivityLambda(1, activity),
            activity.intentHandlerRedirectionsListener::onListenForRedirections,
            MainActivityLambda(2, activity),
            isAtLeastAverage
        )
    }

    @Composable
    fun Wrapped() {
        // Content is always drawn inside MoodyTheme with null as its first argument.
        MoodyTheme(null, content = { Content() })
    }
}
