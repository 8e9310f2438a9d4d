// The show call home's ad manager makes on either kind of full-screen ad manager.
package ads2

import android.app.Activity
import adplacement.AdPlacement

/**
 * Shows the manager's ad at [placement] in [activity]: [onDismissed] when it was dismissed,
 * [onNotReady] when no ad could be shown; [source] names the request.
 */
fun adbase.AdPlacementListener.show(
    activity: Activity,
    placement: AdPlacement,
    tag: String?,
    extra: String?,
    onDismissed: (() -> Unit)?,
    onNotReady: (() -> Unit)?,
    source: String?,
) {
    when (this) {
        is app.rewardedads.RewardedAdManager -> show(activity, placement, tag, extra, onDismissed, onNotReady, source)
        is app.placement.AdPlacementListener -> showAd(activity, placement, tag, extra, onDismissed, onNotReady, source)
        else -> onNotReady?.invoke()
    }
}
