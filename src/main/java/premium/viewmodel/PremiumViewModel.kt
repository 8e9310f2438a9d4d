package premium.viewmodel

import app.flow.sharing.DelayStateHolder
import app.flow.sharing.EventFlow
import app.flow.sharing.ReadOnlyStateFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import billing.BillingPurchaseSuccessEvent
import premium.PremiumHandler

/**
 * Read-only window on the handler's state and on the billing purchase events.
 */
class PremiumViewModel(premiumHandler: PremiumHandler, billingPurchaseSuccessEvent: BillingPurchaseSuccessEvent) : ViewModel() {
    /**
     * These are read once at construction. If the handler later swaps its flows, this view model
     * keeps the old ones.
     */
    val premiumState: ReadOnlyStateFlow = premiumHandler.premiumState
    val billingState: ReadOnlyStateFlow = premiumHandler.billingPremiumState
    val premiumFlow: DelayStateHolder = premiumHandler.webHandler.premiumFlow

    val purchaseSuccessEvent: EventFlow<*> = billingPurchaseSuccessEvent.events

    /** Whether the user is premium (store or web), and whether the screens show the PRO badge (free users). */
    val isPremium: kotlinx.coroutines.flow.StateFlow<Boolean> = premiumHandler.premiumFlow
    val showBadge: kotlinx.coroutines.flow.StateFlow<Boolean> = premiumHandler.premiumFlow
        .map { !it }.stateIn(viewModelScope, SharingStarted.Eagerly, !premiumHandler.isPremium())

    /**
     * The paywall's states (ScreenEntry kind 1 reads them under these names): the user is premium
     * now, and (the compact layout's, a premium user's) the user has max now.
     */
    val loadingState: kotlinx.coroutines.flow.StateFlow<Boolean> get() = isPremium
    val compactLoadingState: kotlinx.coroutines.flow.StateFlow<Boolean> = premiumHandler.premiumState
        .map { it == paywall.PaywallLevel.SUPER }
        .stateIn(viewModelScope, SharingStarted.Eagerly, premiumHandler.getPremiumState() == paywall.PaywallLevel.SUPER)

    /** The merged nav renderer's names: whether the user is premium, and what the paywall celebrates (the plan level). */
    val premium: kotlinx.coroutines.flow.StateFlow<Boolean> get() = isPremium
    val celebration: kotlinx.coroutines.flow.StateFlow<celebrationkind.CelebrationKind> = premiumHandler.premiumState
        .map { celebrationkind.CelebrationKind.of(it as paywall.PaywallLevel) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, celebrationkind.CelebrationKind.of(premiumHandler.getPremiumState()))
}
