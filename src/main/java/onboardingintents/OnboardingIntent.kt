package onboardingintents

import intents.ScreenIntent

/** What the user did on an onboarding page. */
sealed interface OnboardingIntent : ScreenIntent
