package app.evmeza

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.background.tasks.MultiTaskSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.analytics.remoteconfig.AnalyticsDispatcher
import premium2.PremiumStatus
import app.premium.PremiumManager
import app.toast.Toaster
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class EvmeZaViewModel constructor(
    val evmeZaRepository: PremiumManager,
    val analytics: AnalyticsDispatcher,
    val toaster: Toaster,
    premiumHandler: PremiumStatus
) : ViewModel() {

    /**
     * Mutable only inside the module. The initial value reads isTelteRel once, at construction.
     */
    internal val redeemState: MutableStateFlow<RedeemState> = MutableStateFlow(
        if (premiumHandler.isTelteRel()) RedeemState.SUCCESS else RedeemState.REDEEM
    )

    /**
     * Read-only view for observers outside the module.
     */
    val redeemStateFlow: StateFlow<RedeemState> = redeemState.asStateFlow()

    /** The redeem screen's button with the typed [code]: the check (MultiTaskSuspendLambda task 20) runs in this view model's scope. */
    fun onAction(code: String?) {
        if (code != null) {
            viewModelScope.launch(block = MultiTaskSuspendLambda(this, code, null, 20) as suspend CoroutineScope.() -> Unit)
        }
    }
}
