package billingclient

import android.content.Context
import billingstate.BillingClientStateHolder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import connection.ConnectionListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * The app's one Play Billing client. Purchase updates go to the given listener; the connection
 * state goes to stateHolder.
 */
class BillingClientManager(
    context: Context,
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    purchasesUpdatedListener: PurchasesUpdatedListener,
    val stateHolder: BillingClientStateHolder,
) {
    // No store answers on this host: the store stand-in (stubs/standin/billing) plays it.
    private val client: BillingClient = standin.billing.StoreStandIn(context.packageName, purchasesUpdatedListener)

    fun getClient(): BillingClient = client

    /** The client, under the other names its callers use. */
    fun client(): BillingClient = client
    fun billingClient(): BillingClient = client
    fun getBillingClient(): BillingClient = client

    fun isUnavailable(): Boolean = !client.isReady

    /** The billing client's analytics events, which the app's graph hands on to its analytics. */
    val events = BillingEvents()

    /** Connects to the store unless already connected; the result reaches stateHolder. */
    fun addBillingClientListeners() {
        if (client.isReady) return
        client.startConnection(ConnectionListener(this))
    }
}
