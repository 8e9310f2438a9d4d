package storage

import billingclient.BillingClientManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The start's billing handler: opens the store connection and keeps the user's current paywall
 * level for the purchase code.
 */
class PermanentFileSaver(private val billingClientManager: BillingClientManager) {
    val billingClient = Connection()

    @Volatile
    var paywallLevel: String? = null
        private set

    /** Connects to the store and waits (at most 5 s) for the connection attempt to settle. */
    suspend fun initialize() {
        billingClient.startConnection(false)
        withTimeoutOrNull(5000L) { billingClientManager.stateHolder.isConnected.first { it } }
    }

    fun handlePaywallLevel(level: String) {
        paywallLevel = level
    }

    inner class Connection {
        /** Connects unless connected; [force] drops the old connection first. */
        fun startConnection(force: Boolean) {
            if (force) billingClientManager.billingClient().endConnection()
            billingClientManager.addBillingClientListeners()
        }
    }
}
