package app.navigation3

import app.photo.coroutines.FlowFactory
import navcommand.NavigateCommand
import navcommand.PopUpToCommand

/**
 * Channel that passes navigation commands.
 */
class NavigationChannel {

    val commands = kotlinx.coroutines.channels.Channel<navcommand.NavCommand>(kotlinx.coroutines.channels.Channel.BUFFERED)

    val commandFlow = FlowFactory.eventFlowOf(commands)

    // Queues a navigate command
    fun navigate(
        destination: String,
        builder: Function1<*, *>
    ) {
        // The trySend result is ignored, so a command the channel refuses is dropped without error
        // or suspension.
        commands.trySend(
            NavigateCommand(
                destination,
                builder
            )
        )
    }

    /** Queues a navigate command with no options (the merged nav renderer's presets hand-over). */
    fun navigate(destination: String) = navigate(destination) { _: Any? -> }

    /**
     * Like navigate, this never waits for channel space.
     */
    fun popUpTo(destination: String) {
        commands.trySend(
            PopUpToCommand(destination)
        )
    }
}
