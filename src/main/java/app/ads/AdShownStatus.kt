/*
 * Holds an ad display's result flags; by default it is only marked as shown.
 */
package app.ads

data class AdShownStatus(
   val requestedScreenId: String?,
   val isShown: Boolean = true,
   val isCompleted: Boolean = false,
   val isDismissedSuccessfully: Boolean = false,
   val isRewardGranted: Boolean? = null,
)
