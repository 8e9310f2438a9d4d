package rtdn

import identifiers.PurchaseIdentifiers
import identifiers.SendOutcome

/** One place that the purchase identifiers go to; id keys its stored mappings. */
interface RtdnSender {
    val id: String

    suspend fun send(purchaseToken: String, productId: String, ids: PurchaseIdentifiers): SendOutcome
}
