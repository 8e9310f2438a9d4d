package paywallconfig

/**
 * The paywall designs by position (ScreenDestinationRenderer's paywall branch): A the default
 * paywall, B the comparison, C the trial paywall, D the two-plan design.
 */
enum class PaywallVariant {
    VARIANT_A,
    VARIANT_B,
    VARIANT_C,
    VARIANT_D,
}
