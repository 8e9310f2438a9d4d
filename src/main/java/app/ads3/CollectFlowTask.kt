/*
 * Sends AdFailedEvent into the view model's event channel, suspending until the channel accepts
 * it.
 */
package app.ads3

import restore.AdFailedEvent

class CollectFlowTask(
    private val viewModel: EnhanceViewModel
) {
    suspend fun run() {
        val forwardFailureChannel = viewModel.eventChannel
        val event = AdFailedEvent
        forwardFailureChannel.send(event)
    }
}
