/*
 * Runs remainingTimeUpdater alongside the 15-second toggle inside one coroutineScope. The two
 * share the toggle and the last-shown minutes, so the call returns only after both loops see
 * isGenerating false.
 */
package app.mivovia.flow

import app.functional.StateHolder
import app.functional.ToggleState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tap.photo.boost.restoration.R

// Every 15 seconds switches between the generic message and the remaining-time message.
internal suspend fun MivoViaViewModel.loadingMessageRotator(
    estimatedDurationMs: Int
) {
    coroutineScope {
        // Starting off means the first 15 seconds show the remaining time.
        val showingGenericMessage = ToggleState(false)
        val lastShownMinutes = StateHolder<Int?>(null)
        launch {
            remainingTimeUpdater(showingGenericMessage, estimatedDurationMs, lastShownMinutes)
        }
        while (isGenerating) {
            if (showingGenericMessage.isOn) {
                resultState.value = appContext.getString(R.string.generatingVideo)
            }
            delay(1000 * 15)
            showingGenericMessage.isOn = !showingGenericMessage.isOn
        }
    }
}
