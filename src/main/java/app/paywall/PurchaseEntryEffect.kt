package app.paywall

import android.content.Context
import androidx.compose.runtime.MutableState
import app.startup3.SuspendTask
import kotlin.coroutines.Continuation
import premium.viewmodel.PremiumViewModel
import purchase.PurchaseViewModel

/**
 * The paywall's entry, once per entry ([handled] saved): the prices are asked of the store again
 * for a user who is not premium yet ([premium]'s state), whose plans the paywall shows.
 */
class PurchaseEntryEffect(
    premium: PremiumViewModel,
    viewModel: PurchaseViewModel,
    context: Context,
    handled: MutableState<Any?>,
    continuation: Continuation<*>?,
) : SuspendTask({
    if (handled.value != true) {
        handled.value = true
        if (!premium.isPremium.value) viewModel.reloadPurchaseData()
    }
})
