/*
 * Handles one failed config load by recording it to Crashlytics as a P1 exception and as a debug
 * event. It then waits for a delay chosen from the owner's shared attempt count and asks the
 * owner's SDK to refresh its cache.
 */
package nordevex

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sdk.growthbook.utils.GBError
import kotlinx.coroutines.delay
import logging.AppGlobals
import reporting.LogPriority

internal class ErrorRefreshAction(
    val reason: GBError?,
    val self: NordeVexRemoteConfig
) {
    val TAG = "NordeVexRemoteConfig"

    suspend fun run() {
        val reasonStr = reason?.toString() ?: "NordeVex configs weren't loaded for unknown reason"
        val throwable = Exception("${LogPriority.P1}: $reasonStr")
        FirebaseCrashlytics.getInstance().recordException(throwable)
        // getAndIncrement returns the count before this failure, so the first failure uses attempt
        // 0 and waits 500 ms.
        val attempt = self.attemptsToInit.getAndIncrement()
        // Uses the delay of the largest attempt threshold not above the current attempt.
        val delayMs = self.configRetryDelays.let { delays ->
            if (attempt >= delays.keys.last()) {
                delays[delays.keys.last()]!!
            } else {
                // Example: attempt 35 gives differences 35, 15, -15 and -45. The negatives are
                // dropped, and the smallest left, 15, picks threshold 20, so the wait is 1000 ms.
                delays.keys.associateWith { key ->
                    attempt - key
                }.filter { it.value >= 0 }
                    .minBy { it.value }.key.let { delays[it]!! }
            }
        }
        AppGlobals.tag(TAG).recordDebugEvent(reasonStr)
        delay(delayMs)
        self.nordeVex?.refreshCache()
    }
}
