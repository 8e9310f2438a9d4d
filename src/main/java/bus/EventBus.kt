package bus

import analytics.AnalyticsEvent
import kotlinx.coroutines.flow.Flow

/** What data.events.EventChannelHolder offers its readers: the flow of the events sent into it. */
interface EventBus {
    fun events(): Flow<AnalyticsEvent>
}
