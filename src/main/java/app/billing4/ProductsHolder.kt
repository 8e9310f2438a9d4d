package app.billing4

import app.billing.BillingRepository
import app.billing6.ProductModel
import billing.BillingHolder
import java.util.concurrent.ConcurrentHashMap

/**
 * The billing repository's products holder: each subscription is loaded once through the product
 * loader (ProductDetailsQuery) and kept; one the store does not answer is asked for again later.
 */
class ProductsHolder(private val billingHolder: BillingHolder) : BillingRepository {
    private val products = ConcurrentHashMap<String, ProductModel>()

    override suspend fun fetchProduct(productId: String): ProductModel? =
        products[productId] ?: ProductDetailsQuery(linkedSetOf(productId), billingHolder)()
            .firstOrNull { it.productId == productId }?.also { products[productId] = it }
}
