package billingstate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the store's billing service is connected and ready. The purchase screens wait on it
 * before they ask for prices; the product sync runs each time it turns true.
 */
class BillingClientStateHolder {
    private val connected = MutableStateFlow(false)

    val state: StateFlow<Boolean> = connected.asStateFlow()

    /** The same state under the names the purchase view models read. */
    val isConnected: StateFlow<Boolean> get() = state
    val isBillingServiceAvailable: StateFlow<Boolean> get() = state
    val clientState: StateFlow<Boolean> get() = state

    fun update(isReady: Boolean) {
        connected.value = isReady
    }
}
