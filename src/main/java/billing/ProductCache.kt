/*
 * Answers product lookups from a concurrent in-memory map keyed by product id. On a miss it passes
 * the fetcher to W1_2.D, stores every product in the returned list, then reads the map again. An
 * id missing from that list still yields null, and the next lookup for it runs the same steps
 * again.
 */
package billing

import app.billing6.ProductModel
import com.google.android.gms.internal.measurement.W1_2
import globals.AppGlobals
import java.util.concurrent.ConcurrentHashMap
import products.BillingProductsFetcher

class ProductCache(
    private val billingProductsFetcher: BillingProductsFetcher
) : ProductRepository {

    private val cache = ConcurrentHashMap<String, ProductModel>()

    override suspend fun getProduct(productId: String): ProductModel? {
        // 1. Cache hit
        if (cache.isNotEmpty() && cache.containsKey(productId)) {
            val product = cache[productId]
            return product
        }

        // 2. Cache miss - fetch & cache everything
        val freshProducts = W1_2.D(billingProductsFetcher)
        cacheProducts(freshProducts)

        return cache[productId]
    }

    override suspend fun cacheProducts(products: List<ProductModel>) {
        AppGlobals.holder.broadcastWarn(products.toString())
        products.forEach {
            // If two products share an id, the later one in the list wins.
            cache[it.productId] = it
        }
    }
}
