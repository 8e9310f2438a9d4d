/*
 * Starts UXCam when the user has granted session-record permission in the review preferences and
 * either the remote flag android_uxcam_enabled is on or a caller asked for recording. On start it
 * marks the shared UxCamAnalytics as started, so its calls begin reaching UXCam. The init block
 * runs the check once with false, so at construction only the remote flag can start recording.
 */
package app.analytics4

import app.config.ConfigComponent
import app.remoteconfig2.RemoteConfigHolder
import app.review.ReviewPreferences
import app.uxcam.UxCamConfigBuilder
import com.uxcam.UXCam
import feature.FeatureConfig

class UxCamInitializer constructor(
    private val uxCamAnalyticsContract: UxCamAnalytics,
    private val uxCamRemoteValueProvider: RemoteConfigHolder,
    private val sessionRecordPermissionProvider: ReviewPreferences,
) : ConfigComponent {

    private var sessionRecordingEnabled = false

    init {
        applySessionRecording(false)
    }

    fun applySessionRecording(enabled: Boolean) {
        sessionRecordingEnabled = enabled
        if (
            sessionRecordPermissionProvider.preferences.getBoolean("KEY_SESSION_RECORD_PERMISSION", false)
            && (uxCamRemoteValueProvider.remoteConfig.getBoolean("android_uxcam_enabled") || sessionRecordingEnabled)
        ) {
            val config: FeatureConfig = UxCamConfigBuilder("YOUR_UXCAM_APP_KEY").build()
            UXCam.startWithConfiguration(uxCamAnalyticsContract.context, config)
            uxCamAnalyticsContract.started = true
        }
    }

}
