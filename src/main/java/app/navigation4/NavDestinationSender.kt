package app.navigation4

import app.navigation5.NavRequest
import app.common.AppUtils
import channels.ChannelBuffer
import app.flow.sharing.EventFlow
import app.flow.sharing.FlowFactory

class NavDestinationSender {

    val channel: ChannelBuffer<NavRequest> = AppUtils.createChannel(-2)

    val flow: EventFlow<NavRequest> = FlowFactory.asFlow(channel)

    /**
     * 发起目标导航：将请求推入 [channel]。
     */
    fun navigate(
        destination: String,
        builder: ArgumentBinder.() -> Unit
    ) {
        // trySend never suspends, and its result is not checked here.
        channel.trySend(
            NavRequest(
                destination,
                builder
            )
        )
    }

}
