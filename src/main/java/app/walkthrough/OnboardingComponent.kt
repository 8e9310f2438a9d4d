package app.walkthrough

import abtest.VariantProvider
import analytics2.Analytics
import analytics2.AnalyticsLog
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.experiments.AgeQuestionVariant
import app.activity.ActivityAction
import gender.UserGenderProvider
import installreferrer.InstallReferrerManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import onboarding.OnboardingAnalytics
import onboarding.OnboardingManager
import photos.UserPhotosProvider
import preferences.PreferenceStore
import prefs.RemoteBooleanValue
import prefs.RemoteFlagValue
import remoteconfig.RemoteConfigInitializeListener
import userinfo.UserInfoAnalyticsManager
import walkthrough.WalkthroughPreferences
import walkthrough.WalkthroughQuestionsProvider

/**
 * The objects the onboarding shares for the whole process, built on first use, and the factory of
 * [WalkthroughViewModel] over them.
 */
class OnboardingComponent(
    val application: Application,
    val analytics: Analytics = AnalyticsLog(),
    val remoteConfigInitializeListener: RemoteConfigInitializeListener = RemoteConfigInitializeListener(),
    val applicationScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
) {
    val preferences: SharedPreferences =
        application.getSharedPreferences("${application.packageName}_preferences", Context.MODE_PRIVATE)
    val walkthroughPreferences = WalkthroughPreferences(preferences)
    val userGenderProvider by lazy { UserGenderProvider(preferences) }
    val userPhotosProvider by lazy { UserPhotosProvider(application.contentResolver) }
    val onboardingManager by lazy {
        OnboardingManager(
            applicationScope,
            Dispatchers.IO,
            RemoteFlagValue("android_enable_cpp_avatars_onboarding"),
            RemoteBooleanValue("android_show_avatars_onboarding"),
            InstallReferrerManager(application),
            PreferenceStore(preferences),
            OnboardingAnalytics(analytics, UserInfoAnalyticsManager()),
            remoteConfigInitializeListener,
            PreferenceStore(preferences, 1),
        )
    }

    /** The reasons question is shown in its listed order (group "BASELINE"). */
    private val reasonsOrderVariant = VariantProvider { "BASELINE" }

    /** Play in-app review is not part of this build: preparing and launching it do nothing more. */
    private val appReviewManager = object : ActivityAction {
        override fun prepare() = Unit

        override fun launch(from: android.app.Activity, invokeDispatchAfterExit: (() -> Any?)?) {
            invokeDispatchAfterExit?.invoke()
        }
    }

    fun walkthroughViewModelFactory(): ViewModelProvider.Factory = viewModelFactory {
        initializer {
            val questions = WalkthroughQuestionsProvider(userGenderProvider, reasonsOrderVariant)
            WalkthroughViewModel(
                application,
                walkthroughPreferences,
                Unit,
                analytics,
                Unit,
                PreferenceStore(preferences),
                Unit,
                Unit,
                userGenderProvider,
                PreferenceStore(preferences),
                userPhotosProvider,
                AgeQuestionVariant.VARIANT_A,
                remoteConfigInitializeListener,
                appReviewManager,
                Unit,
                Unit,
                questions,
                Unit,
                questions,
                Unit,
                onboardingManager,
            )
        }
    }
}
