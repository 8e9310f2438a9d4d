package app.screenshot

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Whether result screens block screenshots (remote value "android_block_screenshot").
 */
class ScreenshotBlockConfigProvider(remoteConfig: FirebaseRemoteConfig) {
    val blockScreenshots: Boolean = remoteConfig.getBoolean("android_block_screenshot")
}
