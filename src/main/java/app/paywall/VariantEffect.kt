package app.paywall

import androidx.compose.runtime.MutableState
import app.startup3.SuspendTask
import kotlin.coroutines.Continuation
import paywallconfig.PaywallVariant
import purchase.PurchaseViewModel

/** Design B keeps its plans expanded: when the expanded state flips while design B shows, it is set back to expanded. */
class VariantEffect(viewModel: PurchaseViewModel, expanded: MutableState<Any?>, continuation: Continuation<*>?) :
    SuspendTask({ if (viewModel.variantConfig.current() == PaywallVariant.VARIANT_B && expanded.value != true) expanded.value = true })
