package screentracking

import analytics.AnalyticsEvent
import androidx.compose.runtime.Composer
import app.support.composeIn
import common.TrackScreen

/** The screens' view and close events as the merged nav renderer logs them. */
object ScreenAnalytics {
    /** Logs [screenName] with [params] once the screen is shown (TrackScreen). */
    @JvmStatic
    fun TrackScreenView(analytics: common.ScreenAnalytics, screenName: String, params: Map<String, Any?>?, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) { TrackScreen(analytics, screenName, params ?: emptyMap()) }

    /** The event of a screen closed, named [name]. */
    @JvmStatic
    fun closeEvent(name: String): AnalyticsEvent = AnalyticsEvent(name)
}
