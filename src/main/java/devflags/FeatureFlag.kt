package devflags

/** Switches of the developer options; [defaultValue] holds while none is stored. */
enum class FeatureFlag(val defaultValue: Boolean) {
    MOCK_TRANSFORMATION(false),
    ENABLE_VIDEO_UPSCALER(false),
    MOCK_MAIN_JSON(false),
    FIRST_SESSION_ON_EVERY_LAUNCH(false),
    FORCE_PREMIUM(false),
    SKIP_INTEGRITY_CHECK(false)
}
