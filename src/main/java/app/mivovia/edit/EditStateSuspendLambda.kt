/*
 * Holds the picker's suspend work. Kind 0 asks the view model's current loader to load and returns
 * the result. Every other kind runs a reload loop: repository changes pass through a forwarding
 * wrapper, consecutive duplicates are dropped, and a kind 0 instance loads for each change.
 * Because transformLatest is used, a load still running when a newer change arrives is cancelled.
 */
package app.mivovia.edit

import kotlin.coroutines.Continuation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest
import sources.SourceFlow

/**
 * Suspend bodies of the media picker: kind 0 loads the media flow, any other kind
 * collects repository changes and reloads the media on every change.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class EditStateSuspendLambda(
    private val viewModel: MediaPickerViewModel,
    completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (Any?) -> Any? {

    override suspend fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return viewModel.currentLoader().load()
            else -> {
                // The completion argument and p1 are never read by either branch.
                val changes = SourceFlow(viewModel.repository.changes, 5)
                val distinct = FlowWrapper(0, changes, viewModel).distinctUntilChanged()
                val mapped = SourceFlow(distinct, 3)
                val loadMedia = EditStateSuspendLambda(viewModel, null, 0)
                mapped.transformLatest(PickerTransformLambda(loadMedia, null) as suspend FlowCollector<Any?>.(Any?) -> Unit)
                    .collect(PickerCollector(viewModel, 0))
                return Unit
            }
        }
    }
}
