/*
 * Sets up billing as soon as it is constructed. It registers the billing client's listeners on the
 * client's own scope and dispatcher, and re-syncs products each time the client state becomes
 * true. It also forwards each post-purchase event from a channel to the purchase handler. Both
 * collectors run in applicationScope, so they live as long as that scope.
 */
package billing3

import billingclient.BillingClientManager
import app.billing4.RemoteDataSource
import app.feature.session.PurchaseUpdateHandler
import billingstate.BillingClientStateHolder
import app.media.parse.Payload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.channel.EventChannelHolder
import startup.StartupTask

class BillingCoordinator(
    applicationScope: CoroutineScope,
    billingClientManager: BillingClientManager,
    private val billingProductsFetcherProvider: Payload,
    private val billingProductsHolder: RemoteDataSource,
    private val billingClientStateHolder: BillingClientStateHolder,
    private val billingPurchaseProcessor: PurchaseUpdateHandler,
    private val billingPurchaseAfterFlow: EventChannelHolder,
    ) : StartupTask {

    init {
        billingClientManager.scope.launch(billingClientManager.dispatcher) {
            billingClientManager.addBillingClientListeners()
        }
        applicationScope.launch {
            val stateFlow = billingClientStateHolder.state
            // collectLatest cancels a sync still in progress when a new state arrives, so a quick
            // false-then-true restarts the fetch instead of queueing a second one.
            stateFlow.collectLatest { state ->
                if (state) {
                    syncProducts()
                }
            }
        }

        applicationScope.launch {
            // receiveAsFlow consumes the channel, so each event reaches only one collector even if
            // other code also reads this channel.
            val purchaseAfterFlow = billingPurchaseAfterFlow.events.receiveAsFlow()
            purchaseAfterFlow.collect { purchase ->
                billingPurchaseProcessor.processPurchase(purchase)
            }
        }
    }

    /**
     * Fetches the product list first and only then hands it to the holder. An exception from
     * either step propagates out of collectLatest and ends that collection.
     */
    private suspend fun syncProducts() {
        val products = coroutineScope {
            billingProductsFetcherProvider.invoke()
        }
        billingProductsHolder.fetchItems(products)
    }
}
