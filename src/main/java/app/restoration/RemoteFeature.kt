package app.restoration

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** A feature switched by the remote value [key] ([flag]). */
class RemoteFeature(remoteConfig: FirebaseRemoteConfig, key: String) {
    val flag = Flag(remoteConfig, key)

    /** The switch under the name the result entry reads it (EntryComposableProvider: its view models' configs' remote). */
    val remote: Flag get() = flag

    class Flag(private val remoteConfig: FirebaseRemoteConfig, private val key: String) {
        fun isEnabled(): Boolean = remoteConfig.getBoolean(key)
    }
}
