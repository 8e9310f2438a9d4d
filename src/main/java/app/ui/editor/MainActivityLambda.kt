/*
 * Supplies one value by kind: the main view model's ready state, or the graph. Any other kind
 * marks navigation ready and turns off edge-to-edge.
 */
package app.ui.editor

class MainActivityLambda(
    private val kind: Int,
    private val activity: tap.photo.boost.restoration.MainActivity,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> activity.mainViewModel.ready
        1 -> activity.graphFactory.graph
        else -> {
            // Completes navigationReady with true and returns Unit, not a value.
            activity.navigationReady.complete(true)
            activity.edgeToEdgeEnabled =
                false
            Unit
        }
    }
}
