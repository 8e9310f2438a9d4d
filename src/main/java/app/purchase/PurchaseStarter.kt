package app.purchase

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.State
import purchase.PurchaseViewModel

/**
 * Starts the paywall's purchase in the store over [context]'s activity: the daily-limit plan on the
 * daily-limit paywall, else the trial plan while [trialSelected], else the main plan.
 */
class PurchaseStarter(
    private val viewModel: PurchaseViewModel,
    private val context: Context,
    private val trialSelected: State<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val activity = context.findActivity() ?: return
        val productId = when {
            viewModel.savedStateHandle.isDailyLimitScreen == true -> viewModel.dailyLimitProductId
            trialSelected.value == true -> viewModel.trialProductId
            else -> viewModel.mainProductId
        }
        viewModel.purchaseFlow(productId, activity)
    }

    private tailrec fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}
