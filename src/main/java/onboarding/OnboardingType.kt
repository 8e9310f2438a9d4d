package onboarding

/**
 * The onboarding a user is put in; stored by name under OnboardingManager.ONBOARDING_TYPE_KEY.
 */
enum class OnboardingType {
    DEFAULT,
    REGULAR,
    AVATARS,
}
