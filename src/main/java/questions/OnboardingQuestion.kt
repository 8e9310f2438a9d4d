package questions

/** The onboarding's questions; the first two (gender, age) are kept by the onboarding's view model. */
enum class OnboardingQuestion {
    GENDER,
    AGE,
    PURPOSE,
}
