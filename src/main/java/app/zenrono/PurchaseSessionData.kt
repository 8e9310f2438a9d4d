package app.zenrono

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The last confirmed purchase of this session: its token, order and product, and a signal that
 * fires each time one is confirmed.
 */
class PurchaseSessionData {
    var purchaseToken: String? = null
    var orderId: String? = null
    var productId: String? = null
    val purchaseLiveData = PurchaseSignal()
}

/** Counts each confirmation, so every one reaches the collectors (also from any thread). */
class PurchaseSignal {
    private val count = MutableStateFlow(0)
    val confirmations: StateFlow<Int> = count.asStateFlow()

    var value: Unit
        get() = Unit
        set(@Suppress("UNUSED_PARAMETER") v) {
            count.value = count.value + 1
        }
}
