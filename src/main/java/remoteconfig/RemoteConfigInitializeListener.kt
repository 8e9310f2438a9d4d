package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CompletableDeferred

/**
 * Completes [initialized] once the remote config values are active.
 */
class RemoteConfigInitializeListener {
    val initialized = CompletableDeferred<Unit>()
    val initializer: CompletableDeferred<Unit>
        get() = initialized

    /** Whether the fetch made the remote values active (false when it failed: the values stay the defaults). */
    @Volatile
    var loaded = false

    /** Fetches and activates the remote values; [initialized] completes when that is done, loaded or not. */
    fun startWaitingInitialization() {
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener { task ->
            loaded = task.isSuccessful
            initialized.complete(Unit)
        }
    }
}
