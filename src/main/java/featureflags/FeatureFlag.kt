package featureflags

/**
 * Developer flags, stored by name in the dev-options preferences.
 */
enum class FeatureFlag {
    FIRST_SESSION_ON_EVERY_LAUNCH,
    SKIP_INTEGRITY_CHECK,
    FORCE_PREMIUM,
    MOCK_MAIN_JSON,
    MOCK_TRANSFORMATION,
    ENABLE_VIDEO_UPSCALER,
}
