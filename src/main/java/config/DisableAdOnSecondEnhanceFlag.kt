package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Whether the ad before an enhance waits for the third enhance instead of the second (remote
 * value "disable_ad_on_second_enhance": "YES" or "NO", read once).
 */
class DisableAdOnSecondEnhanceFlag(private val remoteConfig: FirebaseRemoteConfig) {
    val value: Lazy<Boolean> = lazy { remoteConfig.getString("disable_ad_on_second_enhance") == "YES" }
}
