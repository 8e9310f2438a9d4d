/*
 * Writes the remaining time into resultState once a second, wrapped in the
 * generatingVideoRemaining string. Above a minute it shows whole minutes and rewrites only when
 * the count changes. Below 10 seconds it shows almostDone, and in between it shows whole seconds.
 * Resetting lastShownMinutes during the generic phase forces the minute text to be written again
 * afterwards.
 */
package app.mivovia.flow

import app.functional.StateHolder
import app.functional.ToggleState
import kotlinx.coroutines.delay
import tap.photo.boost.restoration.R

/**
 * While generating, writes the remaining time every second; it skips writing while showingGenericMessage
 * is on.
 */
internal suspend fun MivoViaViewModel.remainingTimeUpdater(
    showingGenericMessage: ToggleState,
    estimatedDurationMs: Int,
    lastShownMinutes: StateHolder<Int?>
) {
    while (isGenerating) {
        if (!showingGenericMessage.isOn) {
            // Clamped at 0. For example, an estimate of 180,000 ms with 45,000 ms elapsed leaves
            // 135,000 ms, shown as 2 minutes.
            val remainingMs = maxOf(
                estimatedDurationMs - (System.currentTimeMillis() - (currentStartTimestamp ?: 0L)),
                0L
            )

            val timeString = if (remainingMs > 1_000 * 60) { // remainingMs is greater than 1 minute
                val remainingMinutes = (remainingMs / (1_000 * 60)).toInt()

                if (lastShownMinutes.value == null || remainingMinutes != lastShownMinutes.value) {
                    lastShownMinutes.value = remainingMinutes
                    appContext.resources.getQuantityString(
                        R.plurals.minuteRemaining,
                        remainingMinutes,
                        remainingMinutes
                    )
                } else {

                    // equals last shown minutes
                    delay(1000)
                    // continue skips the bottom delay, so the loop still ticks once a second.
                    continue
                }
            } else if (remainingMs < 1_000 * 10) {
                appContext.getString(R.string.almostDone)
            } else {
                // Exactly 60,000 ms lands here as 60 seconds, and 42,500 ms shows 42.
                val remainingSeconds = remainingMs / 1000
                appContext.resources.getQuantityString(
                    R.plurals.secondRemaining,
                    remainingSeconds.toInt(),
                    remainingSeconds.toInt()
                )
            }

            resultState.value =
                appContext.getString(R.string.generatingVideoRemaining, timeString)
        } else {
            lastShownMinutes.value = null
        }

        delay(1000)
    }
}
