package app.session

import android.content.SharedPreferences
import kotlinx.coroutines.flow.StateFlow

/** What decides whether a session starts on the paywall: the premium state and the paywall mode. */
class ShowPurchaseScreenOnSessionStartProvider(
    val premiumStatus: PremiumConditions,
    val paywallModeProvider: PaywallModeProvider,
)

/** The premium state as the start reads it. */
class PremiumConditions(
    private val status: premium2.PremiumStatus,
    val purchaseRepository: PurchaseRepository,
) {
    fun isPremium(): Boolean = status.isPremium()

    /** A premium level that does not renew. */
    fun isLifetime(): Boolean = status.isPremium() && !status.isPremiumRenewable()
}

/** The store purchase state: whether a purchase waits for payment, and when the last one was made. */
class PurchaseRepository(val purchasePending: StateFlow<Boolean>, val purchaseStorage: PurchaseStorage)

/** The preferences the purchase code writes PURCHASE_TIMESTAMP into. */
class PurchaseStorage(val preferences: SharedPreferences)

/** How a premium user with a pending or non-renewing purchase starts a session. */
class PaywallModeProvider(private val mode: () -> PaywallMode) {
    fun currentMode(): PaywallMode = mode()
}

enum class PaywallMode {
    /** Start at home. */
    HOME,

    /** Start on the paywall. */
    PAYWALL,

    /** Start at home within three days of the purchase, else on the paywall. */
    HOME_AFTER_RECENT_PURCHASE,
}
