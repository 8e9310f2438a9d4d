package app.work2

import app.billing4.ProductDetailsQuery
import billing.BillingHolder
import kotlinx.coroutines.CoroutineScope

/**
 * The store's details of [productIds] of one product type ("inapp" or "subs"), as app.billing3.ProductIdsLoader
 * runs it on the holder's dispatcher (kind 10, its only caller's): the build's product query
 * (ProductDetailsQuery, with its retries while the store answers nothing) over the same holder.
 */
class SuspendTaskLambda(
    private val productIds: Collection<String>,
    private val holder: BillingHolder,
    private val productType: String,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        ProductDetailsQuery(LinkedHashSet(productIds), holder, productType)()
}
