/*
 * Converts billing-library purchase results into PurchaseModel objects and routes each one. If a
 * purchase has a product listed in ProductIds.knownPlans or newPlans, it is saved or acknowledged
 * and then confirmed. Any other unacknowledged, purchased and verified item goes to
 * boostRepository.buyBoost. queryPurchasesByType feeds processPurchases with non-interactive
 * results, and a subscription query that finds no purchases wipes the stored premium data.
 * onPurchaseConfirmed writes token, order and product into the shared session data and launches
 * rtdn.executeUpdateSubscriptionInfoNew. isInteractive decides whether the loading state,
 * analytics and success handler are touched.
 */
package app.feature.session

import analytics.PurchaseAnalyticsManager
import app.billing.model.OnPurchaseModel
import app.billing.model.PurchaseAccountIdentifierModel
import app.billing.model.PurchaseModel
import app.billing2.PremiumPurchaseManager
import app.billing5.PurchaseAcknowledger
import app.zenrono.PurchaseSessionData
import tap.photo.boost.restoration.purchase_rtdn.core.SubscriptionInfoUpdater as UserDataSyncer
import app.state.LoadingState
import app.store.ProductIds
import app.util.shared.TaggedHolder
import billing.BillingClientManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.ModelHolder
import purchases.PurchaseHandler

class PurchaseUpdateHandler(
    private val applicationScope: CoroutineScope,
    private val billingClientManager: BillingClientManager,
    private val billingAcknowledgePurchase: PurchaseAcknowledger,
    private val billingPurchasePremiumHandler: PremiumPurchaseManager,
    private val billingPurchaseSuccessEvent: PurchaseHandler,
    private val rtdn: UserDataSyncer,
    private val purchaseSessionDataProvider: PurchaseSessionData,
    private val purchaseAnalyticsManager: PurchaseAnalyticsManager,
    private val billingPurchaseProgressProvider: LoadingState,
    private val inAppProductPurchaseEvents: ModelHolder,
    private val boostRepository: TaggedHolder
) {
    /**
     * processPurchases calls this once a listed-plan purchase is already acknowledged or has just
     * been acknowledged. The session fields are set before purchaseLiveData fires, so observers
     * read the new values. The sync launches in applicationScope, so it is not awaited and not
     * cancelled with the caller.
     */
    fun onPurchaseConfirmed(purchase: PurchaseModel, isInteractive: Boolean) {
        val purchaseToken = purchase.purchaseToken
        val orderId = purchase.orderId
        // Only the first product is recorded, and an empty products list leaves productId null.
        val productId = purchase.products.firstOrNull()

        purchaseSessionDataProvider.purchaseToken = purchaseToken
        purchaseSessionDataProvider.orderId = orderId
        purchaseSessionDataProvider.productId = productId
        purchaseSessionDataProvider.purchaseLiveData.value = Unit

        if (isInteractive) {
            billingPurchaseProgressProvider.setLoading(false)
            purchaseAnalyticsManager.trackPurchase(purchase, false)
        }

        applicationScope.launch {
            rtdn.executeUpdateSubscriptionInfoNew(purchase)
        }
    }

    /**
     * fromQueryPurchases is true only for subscription queries from queryPurchasesByType; false or
     * null never triggers the clearing branch.
     */
    suspend fun processPurchases(
        onPurchase: OnPurchaseModel,
        fromQueryPurchases: Boolean?,
        isInteractive: Boolean
    ) {
        val billingResult = onPurchase.billingResult
        val responseCode = billingResult?.responseCode
        // A null billingResult gives a null responseCode, which is not OK, so it exits like any
        // other failure.
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            if (isInteractive) {
                billingPurchaseProgressProvider.setLoading(false)
            }
            return
        }

        // Parsing purchases into our model
        val list = onPurchase.purchases?.map { p ->
            val developerPayload = p.developerPayload
            val originalJson = p.originalJson
            val purchaseTime = p.purchaseTime
            val purchaseToken = p.purchaseToken
            // A null orderId becomes an empty string rather than null.
            val orderId = p.orderId.orEmpty()
            val quantity = p.quantity
            val signature = p.signature
            val products = ArrayList(p.products)
            val acknowledged = p.isAcknowledged
            val autoRenewing = p.isAutoRenewing
            val purchaseState = p.purchaseState
            val packageName = p.packageName
            val accountIdentifiers =
                if (p.accountIdentifiers == null)
                    null
                else
                    PurchaseAccountIdentifierModel(
                        p.accountIdentifiers?.obfuscatedAccountId,
                        p.accountIdentifiers?.obfuscatedProfileId
                    )
            PurchaseModel(
                developerPayload = developerPayload,
                originalJson = originalJson,
                purchaseTime = purchaseTime,
                purchaseToken = purchaseToken,
                orderId = orderId,
                quantity = quantity,
                signature = signature,
                products = products,
                isAcknowledged = acknowledged,
                isAutoRenewing = autoRenewing,
                purchaseState = purchaseState,
                packageName = packageName,
                accountIdentifier = accountIdentifiers
            )
        }

        // Query purchases re-check the list will be empty if there are no active subs
        if (fromQueryPurchases == true && list.isNullOrEmpty()) {
            // Clear the stored billing data and the saved premium product entries
            val storage = billingPurchasePremiumHandler.storage
            // Only a "subs" query with a null or empty list reaches this; an empty in-app query
            // passes false and does nothing.
            val preferences = storage.preferences
            // billingPreferences is cleared completely, while in preferences only keys equal to
            // known or new plan IDs are removed and other entries stay.
            val editor = storage.billingPreferences.edit()
            editor.clear()
            editor.apply()
            val knownPlansEditor = preferences.edit()
            for (productId in ProductIds.knownPlans) {
                knownPlansEditor.remove(productId)
            }
            knownPlansEditor.apply()
            val newPlansEditor = preferences.edit()
            for (productId in ProductIds.newPlans) {
                newPlansEditor.remove(productId)
            }
            newPlansEditor.apply()
            billingPurchasePremiumHandler.trackPremiumTap()
            return
        }

        // Non-query calls with null purchases stop here, while an empty list simply loops zero
        // times.
        if (list == null)
            return

        // The label lets a purchase with a listed plan jump to the next purchase, so it never
        // reaches the non-premium branch below.
        eachPurchases@ for (purchaseModel in list) {
            val products = purchaseModel.products
            val purchaseToken = purchaseModel.purchaseToken
            val isAcknowledged = purchaseModel.isAcknowledged

            if (!products.isNullOrEmpty())
                for (product in products) {
                    if (ProductIds.knownPlans.contains(product) ||
                        ProductIds.newPlans.contains(product)
                    ) {
                        if (isInteractive) {
                            // This receives the whole list and runs for each matching purchase, so
                            // a list holding two plan purchases calls it twice, and it runs before
                            // any signature check.
                            billingPurchaseSuccessEvent.handlePurchases(list)
                        }
                        // Acknowledged and verified purchases are saved, then confirmed.
                        // Unacknowledged verified ones are acknowledged by token and confirmed
                        // only if that returns true, without being saved here. Unverified ones get
                        // neither.
                        if (isAcknowledged && purchaseModel.verifySignature()) { // Conditional for Premium purchases
                            billingPurchasePremiumHandler.savePurchase(purchaseModel)
                            onPurchaseConfirmed(purchaseModel, isInteractive)
                        } else if (!isAcknowledged && purchaseModel.verifySignature()) {
                            val acknowledged = billingAcknowledgePurchase.acknowledgePurchase(purchaseToken)
                            val action = {
                                onPurchaseConfirmed(purchaseModel, isInteractive)
                            }
                            if (acknowledged) {
                                action()
                            }
                        }

                        // This runs for every matching purchase, whatever the acknowledgement or
                        // signature outcome.
                        billingPurchasePremiumHandler.trackPremiumTap()
                        continue@eachPurchases
                    }
                }
            // This is reached when no product is in either plan list, and it requires PURCHASED
            // state, so pending purchases are skipped.
            if (!isAcknowledged &&
                purchaseModel.purchaseState == Purchase.PurchaseState.PURCHASED &&
                purchaseModel.verifySignature()
            ) { //Conditional for non-premium purchases
                if (isInteractive) {
                    purchaseAnalyticsManager.trackPurchase(purchaseModel, true)
                }
                val productId = products.first()
                boostRepository.buyBoost(productId, purchaseToken)
                // The loading state is cleared here even for non-interactive calls, unlike the
                // other paths.
                billingPurchaseProgressProvider.setLoading(false)
                inAppProductPurchaseEvents.state.emit(true)
            }
        }
    }

    suspend fun queryPurchasesByType(productType: String) {
        // When the client is unavailable, nothing is queried or processed.
        if (!billingClientManager.isUnavailable()) {
            val queryParams = QueryPurchasesParams.newBuilder().setProductType(productType)
            val (result, list) = billingClientManager.getClient().queryPurchasesAsync(queryParams.build())
            // Only "subs" counts as fromQueryPurchases; for example, an "inapp" query with zero
            // results leaves stored premium data intact. isInteractive is false, so analytics and
            // the success handler are skipped.
            processPurchases(OnPurchaseModel(result, list), productType == "subs", false)
        }
    }
}
