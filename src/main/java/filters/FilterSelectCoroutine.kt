/*
 * Confirms the selected filter. A missing index sends PurchaseFailure and the original sends the
 * unchanged photo's Uri as FinishSuccess. Any other filter sends PurchaseSuccess, then runs
 * FilterBlendCoroutine on the I/O dispatcher. The Function2 form lets it start as a launched
 * block.
 */
package filters

import extensions.getUri
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class FilterSelectCoroutine(
    private val viewModel: FiltersViewModel,
) : Function2<Any?, Continuation<Any?>, Any?> {
    /** The block as the lowered launch calls construct it (their continuation argument is null). */
    constructor(viewModel: FiltersViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel)

    /** Runs [invoke] as a launched block (the receiver is the launch's scope). */
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        (suspend { invoke() }).startCoroutineUninterceptedOrReturn(continuation)

    suspend operator fun invoke() {
        // getOrNull gives null for an index past the list's end, including on an empty list.
        val filterModel = viewModel.filters.firstOrNull()?.getOrNull(viewModel.selectedFilterIndex.value)

        if (filterModel == null) {
            viewModel.events.send(PurchaseFailure)
            return
        }
        // A null isOriginal counts as a real filter.
        if (filterModel.isOriginal == true) {
            val uri = viewModel.filtersImageArgumentsViewModel.getUri("image")
                ?: throw IllegalArgumentException("FiltersImageArgumentsViewModel savedStateHandle is null")
            viewModel.events.send(FinishSuccess(uri))

            return
        }
        // Sent before blending so handleEvents marks saving while it runs.
        viewModel.events.send(PurchaseSuccess)
        try {
            withContext(viewModel.ioDispatcher) { FilterBlendCoroutine(viewModel, filterModel)() }
        } catch (e: Throwable) {
            viewModel.events.send(PurchaseFailure)
        }
    }
}
