/*
 * Resolves the onboarding type under a time limit, stores it, completes the manager's deferred and
 * reports the matching cohort to analytics. It works on the manager's preference store, analytics
 * bundle and deferred, and the manager's init runs it once per manager.
 */
package onboarding

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull

class OnboardingTypeUpdater(onboardingManager: OnboardingManager) {

    private val onboardingTypePreferences = onboardingManager.onboardingTypePreferences
    private val onboardingTypeAnalytics = onboardingManager.onboardingTypeAnalytics
    private val onboardingTypeState = onboardingManager.onboardingTypeState
    private val manager = onboardingManager

    suspend fun update() {
        // If resolution takes over 3500 ms, DEFAULT is used. Because it is persisted too, later
        // launches read DEFAULT from storage unless the fresh-launch flag is set.
        val firstPageType = withTimeoutOrNull(3500L) {
            OnboardingManager.resolveOnboardingType(manager)
        } ?: OnboardingType.DEFAULT

        onboardingTypePreferences.sharedPreferences.edit()
            .putString(OnboardingManager.ONBOARDING_TYPE_KEY, firstPageType.name)
            .apply()
        onboardingTypeState.complete(firstPageType)

        val cohort = when (firstPageType) {
            OnboardingType.DEFAULT -> null
            OnboardingType.REGULAR -> "regular_onboarding"
            OnboardingType.AVATARS -> "cpp_avatar_onboarding"
        }
        // DEFAULT has no cohort, so nothing is sent to the provider and the property is removed
        // below.
        cohort?.run {
            onboardingTypeAnalytics.analyticsProvider.setUserProperty(
                this, "cpp_onboarding_group"
            )
        }
        // Sets or clears the cohort in the user properties, unless they are disabled
        val userInfoAnalyticsManager = onboardingTypeAnalytics.userInfoAnalyticsManager
        if (!userInfoAnalyticsManager.isDisabled) {
            userInfoAnalyticsManager.userProperties.update { properties ->
                properties.toMutableMap().apply {
                    if (cohort == null) {
                        remove("cpp_onboarding_group")
                    } else {
                        put("cpp_onboarding_group", cohort)
                    }
                }
            }
        }
    }
}
