/*
 * Suspends while collecting the launcher's host flow with an AdHostCollector that routes ad
 * outcomes to the three given callbacks.
 */
package app.ads

import app.permission2.ActivityLauncher
import collectors.AdHostCollector

internal suspend fun AdDispatchCoroutine(
  activityLauncher: ActivityLauncher,
  screenId: String,
  onAdCompleted: (AdShownStatus) -> Unit,
  onDismissedSuccessfully: () -> Unit,
  onDismissedWithoutReward: () -> Unit
) {
  activityLauncher.host.collect(
    AdHostCollector(screenId, onAdCompleted, onDismissedSuccessfully, onDismissedWithoutReward, 2)
  )
}
