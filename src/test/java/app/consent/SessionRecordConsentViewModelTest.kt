package app.consent

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.remoteconfig.AnalyticsDispatcher
import app.analytics4.UxCamAnalytics
import app.analytics4.UxCamInitializer
import app.args.SavedStateArgs
import app.remoteconfig.RemoteConfig
import remoteconfig.RemoteConfigInitializeListener
import app.remoteconfig2.RemoteConfigHolder
import app.review.ReviewPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.uxcam.UXCam
import config.CommonAnalyticsConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SessionRecordConsentViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    private val prefs = app.getSharedPreferences("session_record_test", 0).also { it.edit().clear().commit() }
    private val review = ReviewPreferences(prefs)
    private val uxCamAnalytics = UxCamAnalytics(app)

    private fun viewModel(source: String): SessionRecordConsentViewModel {
        val dispatcher = AnalyticsDispatcher(
            app, CoroutineScope(Job().apply { cancel() }), setOf(uxCamAnalytics), CommonAnalyticsConfig(),
            RemoteConfigInitializeListener(), remoteConfig,
        )
        val initializer = UxCamInitializer(uxCamAnalytics, RemoteConfigHolder(RemoteConfig(remoteConfig)), review)
        val arguments = object : SavedStateArgs {
            override val savedStateHandle = SavedStateHandle(mapOf("source" to source))
        }
        return SessionRecordConsentViewModel(review, dispatcher, initializer, arguments, Unit)
    }

    @Test
    fun askingIsRecordedAndOnlyAnApprovalFromAfterAPurchaseStartsRecordingWithoutTheRemoteSwitch() {
        remoteConfig.setActiveValue("android_uxcam_enabled", "false")
        val home = viewModel("home")
        assertTrue(prefs.getBoolean("IS_KEY_SESSION_RECORD_PERMISSION_ASKED", false))
        home.onConsentDecision(false)
        assertFalse(prefs.getBoolean("KEY_SESSION_RECORD_PERMISSION", true))
        home.onConsentDecision(true)
        assertTrue(prefs.getBoolean("KEY_SESSION_RECORD_PERMISSION", false))
        assertFalse(uxCamAnalytics.started)

        viewModel("post_purchase").onConsentDecision(true)
        assertTrue(uxCamAnalytics.started)
        assertTrue(UXCam.isRecording())
        assertEquals("YOUR_UXCAM_APP_KEY", UXCam.configuration?.label)
    }
}
