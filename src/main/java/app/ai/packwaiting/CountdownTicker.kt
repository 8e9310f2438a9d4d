package app.ai.packwaiting

import kotlinx.coroutines.delay

class CountdownTicker(private val viewModel: PackWaitingViewModel) {

    // Refreshes the remaining wait time prompt once per second
    suspend fun countdown() {
        // Never exits by itself; it stops only when the coroutine is cancelled.
        while (true) {
            val totalSeconds = viewModel.estimatedSeconds
            // No prompt is shown until a positive estimate exists.
            if (totalSeconds > 0) {
                val elapsed = System.currentTimeMillis() - viewModel.startTime
                val progress = (elapsed.toFloat() / totalSeconds).coerceIn(0.01f, 1f)
                val waitTime = (totalSeconds - elapsed).coerceAtLeast(0L).let { it / 1000 }.toInt()
                viewModel.promptState.value = viewModel.formatWaitTime(waitTime, progress >= 1f)
            }
            delay(1000L)
        }
    }

    suspend fun notifyEvent() {
        viewModel.events.send(true)
    }

    suspend fun generate() {
        viewModel.startGeneration()
    }
}
