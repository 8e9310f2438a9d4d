package billingclient

import analytics.AnalyticsEvent
import kotlinx.coroutines.channels.Channel

/**
 * The billing client's analytics events (the store's in-app messages answer: a changed payment
 * status); the app's graph hands each on to its analytics.
 */
class BillingEvents {
    val channel = Channel<AnalyticsEvent>(Channel.UNLIMITED)

    /** Queues [event] without waiting (the store answers on the main thread). */
    fun send(event: AnalyticsEvent) {
        channel.trySend(event)
    }
}
