/*
 * Declares a startup task bundling the analytics provider and user-info analytics manager.
 */
package onboarding

import analytics2.Analytics
import startup.StartupTask
import userinfo.UserInfoAnalyticsManager

class OnboardingAnalytics(
    val analyticsProvider: Analytics,
    val userInfoAnalyticsManager: UserInfoAnalyticsManager
) : StartupTask
