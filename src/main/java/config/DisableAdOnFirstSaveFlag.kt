package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Whether a free user's first save comes without an ad (remote value "disable_ad_on_first_save":
 * "YES" or "NO", read once).
 */
class DisableAdOnFirstSaveFlag(private val remoteConfig: FirebaseRemoteConfig) {
    val value: Lazy<Boolean> = lazy { remoteConfig.getString("disable_ad_on_first_save") == "YES" }
}
