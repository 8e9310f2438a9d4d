package app.destinations

/**
 * A merged one-argument lambda of the app's screens, picked by [kind]. Kind 15 is the key of the walkthrough's endless
 * reviews list (n0_2 kind 27): an item's index, unique in the list. Its kinds 10 (DispatchFunction3's popUpTo block)
 * and 14 (BottomBarTransitionContent's transition) have no caller in the build.
 */
class NavLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        15 -> p1 as Int
        else -> throw IllegalStateException("NavLambda kind $kind")
    }
}
