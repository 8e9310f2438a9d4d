package app.home2

import app.home.HomeViewModel

/**
 * The end of home's interstitial: kind 0 when the ad was dismissed, kind 1 when it failed to show;
 * either way the action that waited for it ([block]) runs.
 */
class AdFlowCallback(
    private val homeViewModel: HomeViewModel,
    private val block: () -> Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        block()
    }
}
