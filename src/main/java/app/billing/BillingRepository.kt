package app.billing

import app.billing6.ProductModel

/** The store's products as the billing repository reads them (written from its calls). */
interface BillingRepository {
    /** The store's details of one product, or null when the store has none. */
    suspend fun fetchProduct(productId: String): ProductModel?
}
