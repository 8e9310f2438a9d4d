package app.evmeza

import androidx.lifecycle.ViewModel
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

}
