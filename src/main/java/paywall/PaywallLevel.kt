package paywall

/**
 * The subscription level a user holds, in rising order (the merged level is the larger one).
 * LITE is the "pro" plan and SUPER the "max" plan; PARTIAL is the home screen's partial paywall.
 */
enum class PaywallLevel(val value: String) {
    NONE("free"),
    PARTIAL("partial"),
    LITE("pro"),
    SUPER("max");

    fun isPremium(): Boolean = this == LITE || this == SUPER

    fun isSuperPremium(): Boolean = this == SUPER

    /** Both plans are subscriptions that renew. */
    fun isRenewable(): Boolean = isPremium()

    /**
     * Whether home's event opens the boosts' recharge dialog (app/ui/gallery/DispatchingLambda kind 26 asks it of
     * home's plan state): a plan holder's; inferred, as no caller shows more (a free user gets the upgrade dialog
     * in place of boosts, HomeIntentHandler's plan gate).
     */
    fun isAvailable(): Boolean = isPremium()
}
