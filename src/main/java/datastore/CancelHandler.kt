package datastore

import kotlinx.coroutines.CancellationException

object CancelHandler {

    // Fails the pending update when its message is dropped.
    val CANCEL_HANDLER: (UpdateMessage, Throwable?) -> Unit = { msg, cause ->
        val error = cause ?: CancellationException(
            "DataStore scope was cancelled before updateData could complete"
        )

        msg.deferred.completeExceptionally(error)
    }
}
