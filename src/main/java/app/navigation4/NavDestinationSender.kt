package app.navigation4

import app.navigation5.BaseState
import app.navigation5.NavRequest
import app.navigation5.PopUpToRequest
import app.common.AppUtils
import channels.ChannelBuffer
import app.flow.sharing.EventFlow
import app.flow.sharing.FlowFactory

class NavDestinationSender {

    val channel: ChannelBuffer<BaseState> = AppUtils.createChannel(-2)

    val flow: EventFlow<BaseState> = FlowFactory.asFlow(channel)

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

    /**
     * The enhance result at [destination] (its AppDestination's copy with the images, as EnhanceCollector's kind 0 opens
     * it once the saved image is known), with [builder]'s options.
     */
    fun navigate(destination: app.coroutines.ResultDestination, builder: ArgumentBinder.() -> Unit) = navigate(
        directions.EnhancedImagesRoutes.buildEnhancedImagesRoute(
            destination.beforeImageUri, destination.afterImageUri ?: destination.beforeImageUri, null, false, null, null, false,
            destination.modelAnalytics,
        ),
        builder,
    )

    /** Navigates with no options (the written helpers' one-argument call). */
    fun navigate(destination: String) = navigate(destination) {}

    /** Navigates with options given as a plain function of the NavOptionsBuilder (the callers' lambdas and actions). */
    @JvmName("navigateWith")
    fun navigate(destination: String, builder: Function1<*, *>) = navigate(destination) {
        @Suppress("UNCHECKED_CAST")
        (builder as (ArgumentBinder) -> Any?)(this)
    }

    /** Pops the back stack down to [destination], which stays; like navigate, it never waits for channel space. */
    fun popUpTo(destination: String) {
        channel.trySend(PopUpToRequest(destination))
    }

    /** [popUpTo] under the name the image preview's "select from preview" step (ActionCallback kind 1) calls it. */
    fun popBackStackTo(destination: String) = popUpTo(destination)


    companion object {
        /** Sends [route] through [sender] (DispatchingCollector kind 19's call). */
        @JvmStatic
        fun navigate(sender: NavDestinationSender, route: String) = sender.navigate(route)
    }
}
