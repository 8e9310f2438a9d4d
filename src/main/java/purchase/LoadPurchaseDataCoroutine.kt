package purchase

import kotlinx.coroutines.CoroutineScope

/** The paywall's price load ([PurchaseViewModel.loadPurchaseData]) as the task app.billing2.BillingPlanSetup launches. */
class LoadPurchaseDataCoroutine(
    private val viewModel: PurchaseViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPurchaseData()
}
