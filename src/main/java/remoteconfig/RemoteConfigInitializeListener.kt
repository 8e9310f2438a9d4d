package remoteconfig

import kotlinx.coroutines.CompletableDeferred

/**
 * Completes [initialized] once the remote config values are active.
 */
class RemoteConfigInitializeListener {
    val initialized = CompletableDeferred<Unit>()
    val initializer: CompletableDeferred<Unit>
        get() = initialized

    fun startWaitingInitialization() {
        initialized.complete(Unit)
    }
}
