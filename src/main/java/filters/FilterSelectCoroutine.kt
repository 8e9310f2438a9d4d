package filters

import extensions.getUri
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

internal class FilterSelectCoroutine(
    private val viewModel: FiltersViewModel,
) {

    suspend operator fun invoke() {
        // A StateFlow always has a value, so this returns the current list at once; an index
        // outside the list gives null.
        val filterModel = viewModel.filters.firstOrNull()?.getOrNull(viewModel.selectedFilterIndex.value)

        if (filterModel == null) {
            viewModel.events.send(PurchaseFailure)
            return
        }
        // The original needs no blending, so the input URI is returned unchanged.
        if (filterModel.isOriginal == true) {
            val uri = viewModel.filtersImageArgumentsViewModel.getUri("image")
                ?: throw IllegalArgumentException("FiltersImageArgumentsViewModel savedStateHandle is null")
            viewModel.events.send(FinishSuccess(uri))

            return
        }
        viewModel.events.send(PurchaseSuccess)
        try {
            // Any failure while blending, such as a missing URI or a null render, is reported as
            // PurchaseFailure.
            withContext(viewModel.ioDispatcher) { FilterBlendCoroutine(viewModel, filterModel)() }
        } catch (e: Throwable) {
            viewModel.events.send(PurchaseFailure)
        }
    }
}
