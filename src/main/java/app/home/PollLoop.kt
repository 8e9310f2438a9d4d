/*
 * Runs one of three suspending routines picked by kind, and casts subject to the type that kind
 * needs: a single emission to a flow collector, a timed ticker into a producer, or a per-frame
 * loop while a scope stays active.
 */
package app.home

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import app.compose.ui.SwitchLambda

internal class PollLoop(
    private val kind: Int,
    private val subject: Any?,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val collector = subject as FlowCollector<Unit>
                collector.emit(Unit)
            }
            1 -> {
                // Sends a tick every 50 ms until the producer is cancelled.
                val producer = subject as ProducerScope<Unit>
                delay(50L)
                while (true) {
                    producer.send(Unit)
                    delay(50L)
                }
            }
            else -> {
                val scope = subject as CoroutineScope
                // Checked before each frame wait, so cancellation ends the loop either here or
                // inside withFrameNanos.
                while (scope.coroutineContext.isActive) {
                    withFrameNanos(SwitchLambda(7))
                }
            }
        }
    }
}
