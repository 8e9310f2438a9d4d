/*
 * Snapshots the boost manager's limit and current request once, when the view model is built, and
 * derives the used and remaining counts from them. It then marks the boost preference shown and
 * clears the pending boost.
 */
package app.home

import androidx.lifecycle.ViewModel
import boost.BoostManager
import app.directions.MivoViaDirections
import app.zenrono.ErrorMessageSink
import app.util.shared.TaggedHolder

class HomeBoostViewModel(
    localBoostStateProvider: BoostManager,
    private val boostRepository: TaggedHolder,
    private val toaster: ErrorMessageSink,
    private val homeDirections: MivoViaDirections,
) : ViewModel() {
    /**
     * These values are read once in init, so later emissions from the manager's flows do not
     * update them.
     */
    val totalBoosts: Int
    val isBoostActive: Boolean
    val isProcessing: Boolean
    val usedBoosts: Int
    val remainingBoosts: Int

    init {
        val state = localBoostStateProvider.boostRequestFlow.value
        totalBoosts = localBoostStateProvider.boostLimitFlow.value
        isBoostActive = state?.isActive ?: false
        isProcessing = false
        usedBoosts = state?.usedCount ?: 0
        // With no request state, used is 0, so a limit of 5 gives 5 remaining.
        remainingBoosts = totalBoosts - usedBoosts
        localBoostStateProvider.storage.preference.markShown()
        localBoostStateProvider.pendingBoost.value = null
    }
}
