package app.ui.editor

import android.content.Context
import app.feature.session.PurchaseUpdateHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Groups the context, scope and purchase handler that billing coroutines use.
 */
class BillingDependencies(
    val context: Context,
    val scope: CoroutineScope,
    val billingPurchaseProcessor: PurchaseUpdateHandler,
) {
    /** The scope push messages launch their work in. */
    val applicationScope: CoroutineScope get() = scope
}
