package app.analytics.remoteconfig

import androidx.test.core.app.ApplicationProvider
import app.common.AppUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.CommonAnalyticsConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remoteconfig.RemoteConfigInitializeListener

@RunWith(RobolectricTestRunner::class)
class AnalyticsDispatcherTest {
    private val sent = mutableListOf<String>()

    private val listener = object : AnalyticsListener {
        override fun setUserProperty(value: Any, property: String) { sent += "property $property" }
        override fun logEvent(eventName: String) { sent += eventName }
        override fun logEventWithParameters(eventName: String, parameters: Map<String, Any>) { sent += "$eventName $parameters" }
        override fun logParameterEvent(parameterValue: Any, eventName: String, parameterName: String) {
            sent += "$eventName $parameterName=$parameterValue"
        }
    }

    @Test
    fun eventsReachEveryListenerUnlessDisabledAndEmptyParametersTakeThePlainPath() {
        val dispatcher = AnalyticsDispatcher(
            ApplicationProvider.getApplicationContext(), CoroutineScope(Dispatchers.Unconfined), setOf(listener),
            CommonAnalyticsConfig(setOf("noisy")), RemoteConfigInitializeListener(), FirebaseRemoteConfig.getInstance(),
        )
        dispatcher.logAnalyticsEvent(AppUtils.toNavigationRouteWith("ai_styles_choose_new_photo", "style_name" to "anime"))
        dispatcher.logAnalyticsEvent(AppUtils.toNavigationRouteWith("save_done"))
        dispatcher.dispatchParameterEvent(3, "noisy", "count")
        assertEquals(listOf("property tap_created", "ai_styles_choose_new_photo {style_name=anime}", "save_done"), sent)
    }
}
