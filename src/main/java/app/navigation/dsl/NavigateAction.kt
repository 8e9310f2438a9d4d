package app.navigation.dsl

import i6.PurchaseDirections
import o3.G_2

/**
 * Navigation options applied on navigate: mode 0 also sets the builder flag before
 * popping up to the graph's route.
 */
class NavigateAction(val host: PurchaseDirections, val mode: Int) : Function1<G_2, Unit> {
    override fun invoke(builder: G_2) {
        // Any mode other than 0 leaves b unchanged; both branches pass an empty configuration
        // block.
        when (mode) {
            0 ->
            {
                builder.also { build ->
                    build.b = true
                    build.a(host.navGraph.routePattern)
                    {
                    }
                }
            }
            else ->
            {
                builder.a(host.navGraph.routePattern)
                {
                }
            }
        }
    }
}
