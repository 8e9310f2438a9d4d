package app.ui.input

/** A node whose pointer input handler SuspendBlock kind 12 runs on the node (nothing starts that kind yet). */
interface PointerInputNode {
    val eventHandler: EventHandler

    /** Handles the pointer input of the node it runs on. */
    fun interface EventHandler {
        suspend operator fun PointerInputNode.invoke()
    }
}
