// Stand-in for the Play Store's billing service behind Play Billing's BillingClient (no store answers
// on this host). It connects at once, answers a product query with the products asked for that its
// settings file lists (stubs/standin/billing/store-products.json, or the file the system property
// `billing.standin.products` names), priced from that file, and owns nothing. Every purchase flow
// ends unpaid: the store answers it with an error and no purchase. Only a test's own call
// (answerNextPurchasePaid) makes the next flow return a purchase.
package standin.billing

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.text.NumberFormat
import java.util.Currency
import java.util.UUID

class StoreStandIn(
    private val packageName: String,
    private val purchasesUpdatedListener: PurchasesUpdatedListener,
) : BillingClient() {
    @Volatile
    private var connected = false

    /** Purchases the store holds for this user (only a test's paid flow adds one). */
    private val owned = mutableListOf<Purchase>()

    override fun startConnection(listener: BillingClientStateListener) {
        connected = true
        listener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    override fun endConnection() {
        connected = false
    }

    override fun isReady(): Boolean = connected

    override fun getConnectionState(): Int = if (connected) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        if (!connected) return listener.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), emptyList())
        val catalogue = products()
        // Product.zza() is the id asked for, zzb() its type (Play Billing's obfuscated accessors).
        val details = params.zza().mapNotNull { asked ->
            val product = asked as QueryProductDetailsParams.Product
            catalogue[product.zza()]?.takeIf { it.optString("type") == product.zzb() }?.let(::productDetails)
        }
        listener.onProductDetailsResponse(result(BillingResponseCode.OK), details)
    }

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!connected) return result(BillingResponseCode.SERVICE_DISCONNECTED)
        // zzh(): the products of the flow, each with the offer token it was launched with.
        val product = (params.zzh().firstOrNull() as BillingFlowParams.ProductDetailsParams?)?.zza()
            ?: return result(BillingResponseCode.DEVELOPER_ERROR)
        val paid = paidSignature
        paidSignature = null
        if (paid == null) {
            purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.ERROR, "The store stand-in takes no payment"), null)
        } else {
            val purchase = purchase(product.productId, paid)
            synchronized(owned) { owned += purchase }
            purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase))
        }
        return result(BillingResponseCode.OK)
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        queryPurchasesAsync(params.zza(), listener)

    override fun queryPurchasesAsync(productType: String, listener: PurchasesResponseListener) {
        if (!connected) return listener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), emptyList())
        val catalogue = products()
        val list = synchronized(owned) { owned.filter { p -> p.products.any { catalogue[it]?.optString("type") == productType } } }
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), list)
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val known = synchronized(owned) { owned.any { it.purchaseToken == params.purchaseToken } }
        listener.onAcknowledgePurchaseResponse(result(if (known) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED))
    }

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val removed = synchronized(owned) { owned.removeAll { it.purchaseToken == params.purchaseToken } }
        listener.onConsumeResponse(result(if (removed) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken)
    }

    override fun isFeatureSupported(feature: String): BillingResult = result(BillingResponseCode.OK)

    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener): BillingResult =
        result(BillingResponseCode.OK)

    // The store's other services: not offered by this stand-in.
    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)

    override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)

    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) =
        listener.onSkuDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)

    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) =
        listener.onBillingConfigResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)

    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) =
        listener.onAlternativeBillingOnlyAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED))

    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) =
        listener.onAlternativeBillingOnlyTokenResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)

    override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener) =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) =
        listener.onExternalOfferAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED))

    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) =
        listener.onExternalOfferReportingDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)

    override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener) =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    /** The store's answer to a product: Play's product document built from the settings entry. */
    private fun productDetails(entry: JSONObject): ProductDetails {
        val id = entry.getString("id")
        val micros = Math.round(entry.getDouble("price") * 1_000_000)
        val json = JSONObject()
            .put("productId", id).put("type", entry.getString("type"))
            .put("title", entry.optString("name") + " (" + packageName + ")").put("name", entry.optString("name"))
            .put("description", entry.optString("name"))
        if (entry.getString("type") == ProductType.SUBS) {
            val phases = JSONArray()
            // A trial is a first phase at no cost, once; then the recurring price, for ever.
            entry.optString("trial").takeIf { it.isNotEmpty() }?.let { phases.put(phase(0, it, 2, 1)) }
            phases.put(phase(micros, entry.getString("period"), 1, 0))
            val offer = JSONObject().put("basePlanId", entry.optString("basePlanId"))
                .put("offerIdToken", "$id:${entry.optString("basePlanId")}").put("pricingPhases", phases)
                .put("offerTags", JSONArray())
            json.put("subscriptionOfferDetails", JSONArray().put(offer))
        } else {
            json.put("oneTimePurchaseOfferDetails", JSONObject().put("priceAmountMicros", micros)
                .put("priceCurrencyCode", currency()).put("formattedPrice", format(micros)).put("offerIdToken", id))
        }
        // The store's parser (package-private: only the library builds product details).
        val constructor = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        constructor.isAccessible = true
        return constructor.newInstance(json.toString())
    }

    private fun phase(micros: Long, period: String, recurrenceMode: Int, cycles: Int) = JSONObject()
        .put("priceAmountMicros", micros).put("priceCurrencyCode", currency()).put("formattedPrice", format(micros))
        .put("billingPeriod", period).put("recurrenceMode", recurrenceMode).put("billingCycleCount", cycles)

    private fun purchase(productId: String, signature: String): Purchase {
        val token = UUID.randomUUID().toString()
        val json = JSONObject().put("orderId", "GPA.standin-" + token.take(8)).put("packageName", packageName)
            .put("productIds", JSONArray().put(productId)).put("purchaseTime", System.currentTimeMillis())
            .put("purchaseState", 0).put("purchaseToken", token).put("quantity", 1)
            .put("autoRenewing", products()[productId]?.optString("type") == ProductType.SUBS).put("acknowledged", false)
        return Purchase(json.toString(), signature)
    }

    private fun currency(): String = settings().optString("currency", "USD")

    private fun format(micros: Long): String =
        NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(currency()) }.format(micros / 1_000_000.0)

    private fun settings(): JSONObject {
        val file = File(System.getProperty(PRODUCTS_PROPERTY) ?: DEFAULT_PRODUCTS)
        return if (file.isFile) JSONObject(file.readText()) else JSONObject()
    }

    /** The settings file's products by id. */
    private fun products(): Map<String, JSONObject> {
        val list = settings().optJSONArray("products") ?: JSONArray()
        return (0 until list.length()).map { list.getJSONObject(it) }.associateBy { it.getString("id") }
    }

    private fun result(code: Int, message: String = "") =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    companion object {
        const val PRODUCTS_PROPERTY = "billing.standin.products"
        private const val DEFAULT_PRODUCTS = "stubs/standin/billing/store-products.json"

        @Volatile
        private var paidSignature: String? = null

        /** For a test only: the next purchase flow returns a purchase carrying this signature. */
        @JvmStatic
        fun answerNextPurchasePaid(signature: String) {
            paidSignature = signature
        }
    }
}
