package app.premium

/** Where a web purchase was activated from: a deep link or a typed redeem code. */
enum class PremiumSource {
    DEEP_LINK,
    REDEEM_CODE,
}
