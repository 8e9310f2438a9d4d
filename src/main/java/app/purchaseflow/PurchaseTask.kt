package app.purchaseflow

import android.app.Activity
import app.home.compose.SuspendEffect
import kotlinx.coroutines.CoroutineScope
import purchase.PurchaseViewModel

/**
 * The paywall's purchase of [productId] in the store over [activity], as the purchase step
 * (BackgroundTask kind 10) launches it on the view model's IO dispatcher once it has raised the
 * billing progress: the view model's own purchase flow.
 */
class PurchaseTask(
    private val viewModel: PurchaseViewModel,
    private val productId: String,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : SuspendEffect {
    override suspend fun run(scope: CoroutineScope) {
        viewModel.purchaseFlow(productId, activity)
    }
}
