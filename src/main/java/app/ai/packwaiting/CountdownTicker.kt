package app.ai.packwaiting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The pack's waiting coroutines, started as launch blocks; [mode] picks the body: 0 starts the
 * generation, 1 counts the wait down, 2 sends the event that no free generation is left.
 */
class CountdownTicker(private val viewModel: PackWaitingViewModel) : suspend (CoroutineScope) -> Unit {
    private var mode = 1

    constructor(viewModel: PackWaitingViewModel, @Suppress("UNUSED_PARAMETER") unused: Any?, mode: Int) : this(viewModel) {
        this.mode = mode
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> generate()
            1 -> countdown()
            else -> notifyEvent()
        }
    }

    // Refreshes the remaining wait time prompt once per second
    suspend fun countdown() {
        // Never exits by itself; it stops only when the coroutine is cancelled.
        while (true) {
            val totalSeconds = viewModel.estimatedWaitMillis
            // No prompt is shown until a positive estimate exists.
            if (totalSeconds > 0) {
                val elapsed = System.currentTimeMillis() - viewModel.startTime
                val progress = (elapsed.toFloat() / totalSeconds).coerceIn(0.01f, 1f)
                val waitTime = (totalSeconds - elapsed).coerceAtLeast(0L).let { it / 1000 }.toInt()
                viewModel._prompt.value = viewModel.formatWaitTime(waitTime, progress >= 1f)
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
