package app.analytics

import androidx.compose.runtime.Composer
import app.support.composeIn
import common.ScreenAnalytics
import common.TrackScreen

/** TrackScreen(analytics, screenName, params) in its lowered form: the screen's event, once per entry into composition. */
object ScreenTracking {
    @JvmStatic
    fun trackScreen(analytics: ScreenAnalytics, screenName: String, params: Map<String, Any?>, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) { TrackScreen(analytics, screenName, params) }
}
