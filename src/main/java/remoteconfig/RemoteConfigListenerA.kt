package remoteconfig

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/** Completes with true once the remote values are active, false if their loading failed. */
val RemoteConfigInitializeListener.dataSource: Deferred<Boolean>
    get() = CompletableDeferred<Boolean>().also { result ->
        initialized.invokeOnCompletion { failure -> result.complete(failure == null && loaded) }
    }
