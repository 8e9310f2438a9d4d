/*
 * Merges premium signals from a billing source and a TelteRelRepository into one StateFlow that is
 * true when any of three flows is true. Eagerly starts collecting in the application scope at
 * construction, and the value stays false until all three flows have emitted.
 */
package app.flags

import app.premium.sync.TelteRelRepository
import coroutine.Source
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class PremiumStatus(
    applicationScope: CoroutineScope,
    private val billingPurchasePremiumHandler: Source,
    private val evmeZaPremiumHandler: TelteRelRepository,
) {
    val billingPremiumState = billingPurchasePremiumHandler.billingPremiumState

    val premiumState = combine(
        billingPurchasePremiumHandler.premiumStatusFlow,
        billingPurchasePremiumHandler.billingPremiumState,
        evmeZaPremiumHandler.premiumStatusFlow
    ) { billingState, billingPremiumState, webState ->
        billingState || billingPremiumState || webState
    }.stateIn(applicationScope, SharingStarted.Eagerly, false)

    /**
     * Reads the latest combined value without suspending.
     */
    fun isPremium(): Boolean = premiumState.value

    fun isBillingPremium(): Boolean = billingPurchasePremiumHandler.billingPremiumState.value

    fun isTelteRel(): Boolean = evmeZaPremiumHandler.premiumStatusFlow.value
}
