package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/** The app's view of Remote Config: string values, and a fetch that yields the app's translations. */
class RemoteConfig(private val firebaseRemoteConfig: FirebaseRemoteConfig) {

    fun getRemoteString(key: String): String = firebaseRemoteConfig.getString(key)

    fun getBoolean(key: String): Boolean = firebaseRemoteConfig.getBoolean(key)

    /** Fetches and activates the remote values; completes with the translations JSON then active. */
    fun fetchAndActivate(): Deferred<String> {
        val result = CompletableDeferred<String>()
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            val error = task.exception
            if (error != null) result.completeExceptionally(error) else result.complete(getRemoteString(TRANSLATIONS_KEY))
        }
        return result
    }

    companion object {
        const val TRANSLATIONS_KEY = "app_translations_v1"
    }

    /** A remote string by [key] (the terms link's base domain). */
    fun getString(key: String): String = firebaseRemoteConfig.getString(key)
}
