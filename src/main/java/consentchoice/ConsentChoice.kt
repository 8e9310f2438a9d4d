package consentchoice

/**
 * The user's answer in the ads consent window: consent to personalised ads, or the paid option.
 */
enum class ConsentChoice {
    CONSENT,
    PAY_OPTION,
}
