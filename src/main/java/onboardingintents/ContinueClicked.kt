package onboardingintents

/** Continue tapped on the onboarding page [page]. */
data class ContinueClicked(val page: Int) : OnboardingIntent
