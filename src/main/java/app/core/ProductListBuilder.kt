package app.core

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.ProductDetailsResult
import kotlinx.coroutines.CompletableDeferred

/**
 * R8 merged two roles here (the product loader uses both): the product list of a query, and the
 * listener that completes the deferred in [value] with the store's answer.
 */
class ProductListBuilder : ProductDetailsResponseListener {
    @JvmField
    var value: Any? = null

    fun setProductList(list: List<*>) {
        value = list
    }

    @Suppress("UNCHECKED_CAST")
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>) {
        (value as CompletableDeferred<ProductDetailsResult>).complete(ProductDetailsResult(billingResult, productDetailsList))
    }
}
