package adplacement

/** Where in the app a full-screen ad is shown; the name goes to analytics as the ad's source. */
enum class AdPlacement {
    BEFORE_ENHANCE,
    ENHANCE_DELAYED,
    RETRY_DELAYED,
    SAVE,
    AFTER_SAVE_DELAYED,
    SHARE,
    HOME_DELAYED,
    AI_AVATAR_FIRST_IN_DAY,
    AI_AVATAR_THIRD_IN_DAY,
    AI_AVATAR_DELAYED,
    BEFORE_DYNAMIC_TOOL_TRANSFORMATION,
    LEAVE_PURCHASE_SCREEN,
    RECHARGE_BOOSTS,
}
