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
}
