package billing

import app.billing3.BillingManager
import kotlinx.coroutines.CoroutineDispatcher

/**
 * What the product loader needs: the store's client holder, the dispatcher its retries run on, and
 * the retry count it shares between queries.
 */
class BillingHolder(
    val billingManager: BillingManager,
    val dispatcher: CoroutineDispatcher,
) {
    var retries: Int = 0

    /** The dispatcher under the name app.billing3.ProductIdsLoader reads it by (the fetcher's data). */
    val data: CoroutineDispatcher get() = dispatcher
}
