/*
 * Returns a suspend block that emits the event into the holder's sink, which must be a
 * MutableSharedFlow, as kind 2 creates.
 */
package data.events

import analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

fun emitEvent(holder: EventChannelHolder, event: AnalyticsEvent): suspend CoroutineScope.() -> Unit = {
    (holder.sink as MutableSharedFlow<AnalyticsEvent>).emit(event)
}
