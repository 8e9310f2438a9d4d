package app.restoration

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** A feature switched by the remote value [key] ([flag]). */
class RemoteFeature(remoteConfig: FirebaseRemoteConfig, key: String) {
    val flag = Flag(remoteConfig, key)

    class Flag(private val remoteConfig: FirebaseRemoteConfig, private val key: String) {
        fun isEnabled(): Boolean = remoteConfig.getBoolean(key)
    }
}
