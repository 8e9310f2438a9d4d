package limittypes

/**
 * Which limit was reached (the limit error dialog's "type" argument): a free user's, a pro
 * (lite) user's, or a max user's, who has no plan left to upgrade to.
 */
enum class LimitType {
    FREE_LIMIT,
    LITE_PREMIUM_LIMIT,
    SUPER_PREMIUM_LIMIT,
}
