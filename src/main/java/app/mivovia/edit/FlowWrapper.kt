/*
 * Implements a Flow whose collect behaviour is chosen by kind. Most kinds collect the source
 * through a collector built around extra, two kinds add failure handling, and two combine an array
 * of flows. Nothing runs until collect is called, and each call to collect collects the source
 * again from the start.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mivovia.edit

import collectors.Combiner
import collectors.ForwardingCollector
import enhancements.EnhancementRepository
import filters.FilterState
import items.ItemMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.combineInternal
import progress.ProgressTracker
import sources.SourceCollector
import sources.SourceFlow
import status.StatusMapper
import transformations.TransformationRepository
import upstream.SourceStream

/**
 * Shared flow implementation; [kind] selects how [source] is collected and what [extra] is.
 */
@Suppress("UNCHECKED_CAST")
class FlowWrapper(
    private val kind: Int,
    private val source: Any?,
    private val extra: Any?
) : Flow<Any?> {

    /**
     * Builds a kind 5 wrapper, which combines flows through a three-argument function.
     */
    constructor(flows: Array<Flow<Any?>>, function: suspend (Any?, Any?, Any?) -> Any?) : this(5, flows, function)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as SourceFlow).collect(ForwardingCollector(1, collector, extra as MediaPickerViewModel))
            1 -> (source as FlowWrapper).collect(SourceCollector(collector, extra as ItemMapper, 6))
            2 -> (source as Flow<Any?>).collect(ForwardingCollector(9, collector, extra as FilterState))
            3 -> {
                // Forwards upstream values and hands a failure to the action.
                val action = extra as suspend FlowCollector<Any?>.(Throwable) -> Unit
                // catchImpl returns null when the upstream completes normally, so the action runs
                // only for a failure that came from the upstream.
                val exception = (source as Flow<Any?>).catchImpl(collector)
                if (exception != null) {
                    action(collector, exception)
                }
            }
            4 -> {
                // Re-collects the upstream while the predicate allows another attempt.
                val upstream = source as SourceStream
                val predicate = extra as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean
                // Attempts are counted from 0: the first failure reaches the predicate with 0, and
                // the second with 1. A false answer rethrows that cause, and a collection that
                // ends without failure returns.
                var attempt = 0L
                while (true) {
                    val cause = upstream.catchImpl(collector) ?: return
                    if (!predicate(collector, cause, attempt)) {
                        throw cause
                    }
                    attempt += 1L
                }
            }
            5 -> {
                val flows = source as Array<Flow<Any?>>
                // Each combined emission passes only the first three latest values to transform,
                // and nothing is emitted until every flow has produced a value.
                val transform = extra as suspend (Any?, Any?, Any?) -> Any?
                collector.combineInternal(flows, { null }) { args ->
                    emit(transform(args[0], args[1], args[2]))
                }
            }
            6 -> {
                val flows = source as Array<Flow<Any?>>
                // The latest values are handed as a whole array to a PickerTransformLambda built
                // around the Combiner.
                collector.combineInternal(
                    flows,
                    { null },
                    PickerTransformLambda(5, extra as Combiner, null) as suspend FlowCollector<Any?>.(Array<Any?>) -> Unit
                )
            }
            // Kinds 7 to 10 and the default differ only in the collector that wraps downstream and
            // the type of extra. The default also requires a SourceStream source.
            7 -> (source as Flow<Any?>).collect(ForwardingCollector(13, collector, extra as String))
            8 -> (source as Flow<Any?>).collect(SourceCollector(collector, extra as ProgressTracker, 16))
            9 -> (source as Flow<Any?>).collect(SourceCollector(collector, extra as TransformationRepository, 17))
            10 -> (source as Flow<Any?>).collect(SourceCollector(collector, extra as EnhancementRepository, 18))
            else -> (source as SourceStream).collect(ForwardingCollector(18, collector, extra as StatusMapper))
        }
    }
}
