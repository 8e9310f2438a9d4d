package app.di

import android.content.Context

/**
 * The app's singleton dependency graph as the running program builds it: every object is made once,
 * on first use, from the objects above it. The tree's generated graph (app/di/AppModule.kt,
 * app/di2) names the same objects behind Dagger's switching providers; it stays out of the build.
 * Each feature adds the objects its screens and workers need, one `by lazy` line each.
 */
class AppComponent(context: Context) {
    val appContext: Context = context.applicationContext

    // part B: onboarding, photo access, session-recording consent
    val onboarding by lazy { app.walkthrough.OnboardingComponent(appContext as android.app.Application) }
    val showWalkthroughProvider by lazy {
        walkthrough.ShowWalkthroughProvider(kotlinx.coroutines.Dispatchers.IO, null, onboarding.walkthroughPreferences)
    }
    val reviewPreferences by lazy { app.review.ReviewPreferences(onboarding.preferences) }
    val uxCamAnalytics by lazy { app.analytics4.UxCamAnalytics(appContext) }
    val uxCamInitializer by lazy {
        app.analytics4.UxCamInitializer(
            uxCamAnalytics, app.remoteconfig2.RemoteConfigHolder(app.remoteconfig.RemoteConfig(onboarding.remoteConfig)),
            reviewPreferences,
        )
    }
    val sessionRecordingAnalytics by lazy {
        app.analytics.remoteconfig.AnalyticsDispatcher(
            appContext, onboarding.applicationScope, setOf(uxCamAnalytics), config.CommonAnalyticsConfig(),
            onboarding.remoteConfigInitializeListener, onboarding.remoteConfig,
        )
    }
}
