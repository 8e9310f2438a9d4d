/*
 * Combines several flows by collecting each one in its own child coroutine. Every value is tagged
 * with its source index and sent through a single channel to one loop. That loop keeps the latest
 * value per source and calls transform only after every source has emitted at least once. Values
 * already queued together are folded into a single call, and the loop ends when the last collector
 * finishes and the channel closes.
 */
package flowutil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

internal suspend fun CoroutineScope.combineFlows(
    collector: FlowCollector<Any?>,
    flows: Array<out Flow<Any?>>,
    resultArrayFactory: () -> Array<Any?>?,
    transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit
) {
    val n = flows.size
    // With no flows, nothing is collected and transform never runs.
    if (n == 0) return

    val latestValues = arrayOfNulls<Any?>(n)
    latestValues.fill(UNINITIALIZED)
    // Capacity n lets each source queue one value without suspending while the loop is busy.
    val resultChannel = Channel<IndexedValue<Any?>>(n)
    // Counts collectors still running; the decrement sits in finally, so the channel also closes
    // when a collector fails or is cancelled.
    val nonEmptyCount = AtomicInteger(n)
    var remainingAbsent = n

    for (index in 0 until n) {
        launch {
            try {
                flows[index].collect { value -> resultChannel.send(IndexedValue(index, value)) }
            } finally {
                if (nonEmptyCount.decrementAndGet() == 0) resultChannel.close()
            }
        }
    }

    // Round marker per source: a second value from the same source ends the current batch
    val received = ByteArray(n)
    var round: Byte = 0

    while (true) {
        ++round
        var element = resultChannel.receiveCatching().getOrNull() ?: break
        while (true) {
            val index = element.index
            val previous = latestValues[index]
            latestValues[index] = element.value
            if (previous === UNINITIALIZED) {
                remainingAbsent--
            }
            // Example with two sources and queued values A1, B1, A2: A1 and B1 are stored, then A2
            // overwrites A1 and ends the batch, giving one transform call with A2, B1.
            if (received[index] == round) break
            received[index] = round
            element = resultChannel.tryReceive().getOrNull() ?: break
        }
        if (remainingAbsent == 0) {
            // When the factory returns null, transform receives latestValues itself, which later
            // rounds keep overwriting; otherwise the values are copied into the returned array.
            val results = resultArrayFactory()
            if (results == null) {
                collector.transform(latestValues)
            } else {
                latestValues.copyInto(results)
                collector.transform(results)
            }
        }
    }
}
