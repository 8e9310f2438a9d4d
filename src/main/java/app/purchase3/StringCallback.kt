package app.purchase3

import androidx.lifecycle.viewModelScope
import app.purchase.boost.OnBoostPackClick
import kotlinx.coroutines.launch

/**
 * The boost packs' view model's callbacks, selected by [kind]. Kind 0 (onPurchaseCallback): a
 * tapped pack ([OnBoostPackClick]) opens the store's purchase flow for its product; a store that
 * is not ready or does not know the product is logged and nothing is bought.
 */
internal class StringCallback(
    private val viewModel: PurchaseViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (kind) {
            0 -> {
                val click = event as OnBoostPackClick
                viewModel.viewModelScope.launch {
                    viewModel.billingPurchaseFlow.launchInAppPurchaseFlow(
                        click.activity, click.productId,
                        { viewModel.analytics.logEvent("inner_purchase_billing_not_available") },
                        { viewModel.analytics.logEvent("inner_purchase_product_for_billing_not_available") },
                    )
                }
            }
            // The other kinds are written as their callers come into the build.
            else -> throw IllegalStateException("StringCallback kind $kind")
        }
    }
}
