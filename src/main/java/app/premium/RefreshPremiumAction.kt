/*
 * Sends the given event into the holder's channel; invoke suspends for as long as that send does.
 */
package app.premium

import analytics.AnalyticsEvent
import data.events.EventChannelHolder

@Suppress("NOTHING_TO_INLINE")
class RefreshPremiumAction constructor(
    private val source: EventChannelHolder,
    private val premiumTarget: AnalyticsEvent
) {

    suspend operator fun invoke() = source.channel.send(premiumTarget)

}
