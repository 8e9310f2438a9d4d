/*
 * Serves product models by id from a concurrent cache, loading the whole product list on a miss. A
 * read first checks the map without locking. A miss takes the mutex and fetches through
 * CoroutineLauncher, storing products by productId only while the cache is still empty.
 */
package app.billing4

import app.avatars.jobs.AvatarSuspendWorker
import app.media.parse.Payload
import coroutines.CoroutineLauncher
import iap.ProductModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import logging.LoggerHolder

class ProductCatalog(
    private val billingProductsFetcher: Payload,
) : RemoteDataSource {
    private val productCache = java.util.concurrent.ConcurrentHashMap<String, ProductModel>()
    private val mutex = Mutex()

    override suspend fun fetchItem(s: String): Any? {
        productCache[s]?.let { return it }
        mutex.lock()
        try {
            // ConcurrentHashMap.contains looks among the cached values, not the keys
            if (!productCache.contains(s) && productCache.isEmpty()) {
                val products = CoroutineLauncher.runInScope(
                    AvatarSuspendWorker(2, billingProductsFetcher, null)
                ) as List<ProductModel>
                fetchItems(products)
            }
            // Null when the id is not among the loaded products, and a later miss on a non-empty
            // cache never refetches.
            return productCache[s]
        } finally {
            mutex.unlock(null)
        }
    }

    override suspend fun fetchItems(list: List<ProductModel>) {
        LoggerHolder.logger.logWarn("$list")
        list.forEach { productCache[it.productId] = it }
    }
}
