package billingclient

import android.content.Context
import billingstate.BillingClientStateHolder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener
import connection.ConnectionListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * The app's one Play Billing client. Purchase updates go to the given listener; the connection
 * state goes to stateHolder. Where no store answers (as on a test host) the client never becomes
 * ready, so every purchase query and flow is refused and the user stays unpaid.
 */
class BillingClientManager(
    context: Context,
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    purchasesUpdatedListener: PurchasesUpdatedListener,
    val stateHolder: BillingClientStateHolder,
) {
    private val client: BillingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    fun getClient(): BillingClient = client

    /** The client, under the other names its callers use. */
    fun client(): BillingClient = client
    fun billingClient(): BillingClient = client

    fun isUnavailable(): Boolean = !client.isReady

    /** Connects to the store unless already connected; the result reaches stateHolder. */
    fun addBillingClientListeners() {
        if (client.isReady) return
        client.startConnection(ConnectionListener(this))
    }
}
