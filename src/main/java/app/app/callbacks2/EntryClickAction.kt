package app.callbacks2

import android.content.Context
import app.purchase.boost.PurchaseBoostPackUiModel
import boost.PurchaseBoostIntent

/** A boost pack's tap in the pack grid (ItemContentLambda kind 0): the purchase of [pack], from [context]. */
class EntryClickAction(
    private val onIntent: Function1<*, *>?,
    private val context: Context?,
    private val pack: PurchaseBoostPackUiModel?,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onIntent as (Any?) -> Any?)(PurchaseBoostIntent.Purchase(context!!, pack!!))
    }
}
