package navigation

/**
 * What a navOptions { } block sets: single top, restore state, the destination to pop up to (by route or
 * id, inclusive, saving its state), and the options it fills in [builder]. Stands in for androidx's
 * NavOptionsBuilder, whose builder is private.
 */
class NavOptionsBuilder {
    var launchSingleTop = false
    var restoreState = false
    var popUpToRoute: String? = null
    var popUpToId = -1
    var popUpToInclusive = false
    var popUpToSaveState = false

    @JvmField
    val builder = Options()

    /** The options NavOptions is made from (animations -1: none). */
    class Options {
        var singleTop = false
        var restoreState = false
        var popUpToRoute: String? = null
        var popUpToId = -1
        var popUpToInclusive = false
        var popUpToSaveState = false
        var enterAnim = -1
        var exitAnim = -1
    }
}
