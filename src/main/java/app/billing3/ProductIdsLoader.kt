/*
 * Collects the product ids for one billing kind and runs a SuspendTaskLambda query with them on
 * the dispatcher held in repository.data. The call returns whatever that task yields.
 */
package app.billing3

import billing.BillingHolder as Payload
import boostpacks.BoostPacks as ProductCatalog
import app.store.ProductIds
import app.work2.SuspendTaskLambda
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ProductIdsLoader(
	private val kind: Int,
	private val repository: Payload
) {

	// Kind 0 loads in-app products, any other kind loads subscriptions.
	suspend fun load(): Any? {
		if (kind == 0) {
			// Duplicate product ids collapse into one entry in the set.
			val productIds = ProductCatalog.products.map { it.productId }.toSet()
			return withContext(
				repository.data as CoroutineDispatcher,
				SuspendTaskLambda(productIds, repository, "inapp", null, 10) as suspend CoroutineScope.() -> Any?
			)
		} else {
			// Known plan ids and new plan ids are combined, and the query is tagged "subs" instead
			// of "inapp".
			val subscriptionIds = ProductIds.knownPlans + ProductIds.newPlans

			return withContext(
				repository.data as CoroutineDispatcher,
				SuspendTaskLambda(subscriptionIds, repository, "subs", null, 10) as suspend CoroutineScope.() -> Any?
			)
		}
	}
}
