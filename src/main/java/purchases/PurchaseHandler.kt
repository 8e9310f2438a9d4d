package purchases

import app.billing.model.PurchaseModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The purchase-success event: each premium purchase that a user-started flow returned is sent
 * here once with the whole list; the paywall screens collect it to close themselves.
 */
class PurchaseHandler {
    private val successEvents = MutableSharedFlow<List<PurchaseModel>>(extraBufferCapacity = 1)

    val purchaseFlow: SharedFlow<List<PurchaseModel>> = successEvents.asSharedFlow()

    suspend fun handlePurchases(purchases: List<PurchaseModel>) {
        successEvents.emit(purchases)
    }

    /** The same events under the name the premium view model reads. */
    val events: SharedFlow<List<PurchaseModel>> get() = purchaseFlow
}
