/*
 * Returns a suspend block that sends the event into the holder's Channel sink, which works for
 * every kind except 2, where the cast throws.
 */
package data.events

import analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

fun sendEvent(holder: EventChannelHolder, event: AnalyticsEvent): suspend CoroutineScope.() -> Unit = {
    (holder.sink as Channel<AnalyticsEvent>).send(event)
}
