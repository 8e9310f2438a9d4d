/*
 * Delivers each event to every registered subscriber by queuing that subscriber's onEvent call on
 * its own executor.
 */
package app.bitmap2

import session.event.AppEvent

class EventPublisher {
    val subscribers = mutableListOf<EventSubscriber>()

    fun publish(event: AppEvent) {
        subscribers.forEach { subscriber ->
            subscriber.eventSerialQueue.execute {
                subscriber.eventService.onEvent(event)
            }
        }
    }

    companion object {
        val instance = EventPublisher()
    }
}
