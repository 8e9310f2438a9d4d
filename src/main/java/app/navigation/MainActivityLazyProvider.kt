package app.navigation

import tap.photo.boost.restoration.MainActivity

/**
 * Supplies a value of [MainActivity] chosen by [lazyFieldType]:
 * 0 the navigation-debugging flag, 1 the navigation graphs,
 * anything else completes the activity's navigation-ready signal.
 */
class MainActivityLazyProvider(
    private val activityWeakRef: MainActivity,
    private val lazyFieldType: Int,
) {
    private val ref = activityWeakRef

    /**
     * Each call reads the activity's field again; nothing is cached here.
     */
    operator fun invoke(): Any? = when (lazyFieldType) {
        0 -> ref.appConfig
            .get(Boolean::class, "DISABLE_NAVIGATION_DEBUGGING_KEY") as Boolean
        1 -> ref.graphFactory.navGraphs
        else -> {
            // complete returns false once already completed, so repeated calls leave the signal
            // unchanged.
            ref.navigationReady.complete(true)
            Unit
        }
    }

}
