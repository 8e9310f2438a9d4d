package events

import kotlinx.coroutines.channels.Channel

/**
 * A rendezvous channel for one-off screen events.
 */
fun <T> createChannel(): Channel<T> = Channel()
