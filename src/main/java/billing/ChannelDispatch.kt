package billing

import kotlinx.coroutines.channels.SendChannel

/** Hands an event to the channel without waiting; the channel buffers it for its reader. */
internal fun <E> SendChannel<E>.dispatch(element: E) {
    trySend(element)
}
