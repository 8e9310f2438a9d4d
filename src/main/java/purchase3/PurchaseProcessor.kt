/*
 * Asks Play Billing for the purchases owned for one product type. On an OK response it passes them
 * to clearBillingCache along with the premium and acknowledge handlers. Each purchase that
 * clearBillingCache hands back to the callback starts an RTDN sync by its token.
 */
package purchase3

import acknowledge.Sink
import app.billing3.BillingManager
import app.photo.TextPair
import app.pelvoria.RtdnSyncer
import cache.clearBillingCache
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import coroutine.Source
import errors.checkErrorCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.AppGlobals
import models.toPurchaseModels

class PurchaseProcessor(
    private val billingClientManager: BillingManager,
    private val billingAcknowledgePurchase: Sink,
    private val billingPurchasePremiumHandler: Source,
    private val rtdn: RtdnSyncer,
    private val purchaseSessionDataProvider: TextPair,
    private val applicationScope: CoroutineScope,
) {
    suspend fun queryPurchases(productType: String) {
        // When disconnected, the query is skipped with no error or retry.
        if (billingClientManager.isDisconnected()) {
            return
        }
        val params = QueryPurchasesParams
            .newBuilder().setProductType(productType)
            .build()
        val purchasesResult = billingClientManager.getBillingClient().queryPurchasesAsync(params)
        val billingResult = purchasesResult.billingResult
        // The purchase list is converted and logged as a warning whatever this code turns out to
        // be.
        val responseCode = billingResult.checkErrorCode(logTag = "purchasesProcessor")
        val currentPurchases = purchasesResult.purchasesList.toPurchaseModels()
        AppGlobals.logger.broadcastWarn(currentPurchases.toString())

        // Only OK leads to any action. Every other response code ends here after the logging.
        when (responseCode) {
            BillingResponseCode.OK -> {
                currentPurchases.clearBillingCache(
                    purchaseSessionDataProvider = null,
                    cacheEmptyHandler = billingPurchasePremiumHandler,
                    cacheUpdateAcknowledgeHandler = billingAcknowledgePurchase
                ) { pendingPurchase ->
                    applicationScope.launch {
                        rtdn.syncRtdn(pendingPurchase.purchaseToken)
                    }
                }
            }
        }
    }
}
