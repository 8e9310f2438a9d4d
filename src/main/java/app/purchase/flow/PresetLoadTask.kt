/*
 * Suspend tasks on PurchaseViewModel: waiting for repository readiness, mirroring premiumStateFlow
 * into view model fields, and delegating preset loading to presetManager.
 */
package app.purchase.flow

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

// Waits until the repository reports readiness before running the media task.
internal suspend fun PurchaseViewModel.runMediaTaskWhenReady() {
    purchaseRepository.isReady.first { it }
    runMediaTask()
}

internal suspend fun PurchaseViewModel.runMediaTask() = withContext(ioDispatcher) {
    // collect returns only when the flow completes, so callers stay suspended while each emission
    // overwrites both fields.
    premiumStateFlow.collect { (premiumFlow, isPremium) ->
        activeSubscriptions = premiumFlow
        currentPremiumState = isPremium
    }
}

internal suspend fun PurchaseViewModel.loadPresets() {
    presetManager.checkAdPlacement()
}
