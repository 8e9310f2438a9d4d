package app.purchase3

import app.purchase.boost.PurchaseBoostUiState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * The boost packs' view model's collectors, selected by [kind]. Kind 0: the purchase progress
 * becomes the screen state's isInProgress. Kind 1: each delivered one-time purchase (a pack)
 * is handed on to refreshFlow, so the screen reads the balance again.
 */
internal class CacheStore(
    private val viewModel: PurchaseViewModel,
    @Suppress("UNUSED_PARAMETER") captured: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> viewModel.uiStateFlow.update { state: PurchaseBoostUiState -> state.copy(isInProgress = value == true) }
            else -> viewModel.refreshEvents.send(Unit)
        }
    }
}
