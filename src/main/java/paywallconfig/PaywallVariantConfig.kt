package paywallconfig

/** The paywall design the remote value picks, read when asked for (the paywall entry's variantConfig). */
fun interface PaywallVariantConfig {
    fun current(): PaywallVariant

    /** The design, as the paywall entry reads it. */
    fun get(): PaywallVariant = current()
}
