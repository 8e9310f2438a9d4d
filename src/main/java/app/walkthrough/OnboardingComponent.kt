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
import app.review.AppReviewManager
import app.settings2.AgeQuestionVariantResolver
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import prefs.EnumPreference
import provider.RemoteConfigProvider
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
            PreferenceStore(preferences, 0),
            OnboardingAnalytics(analytics, UserInfoAnalyticsManager()),
            remoteConfigInitializeListener,
            PreferenceStore(preferences, 1),
        )
    }

    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /** The A/B group of the reasons question's order ("BASELINE" while the config has none). */
    private val reasonsOrderVariant = VariantProvider {
        remoteConfig.getString("walkthrough_options_order_v2").uppercase().ifEmpty { "BASELINE" }
    }

    val ageQuestionVariantResolver by lazy {
        AgeQuestionVariantResolver(
            EnumPreference(
                RemoteConfigProvider(remoteConfig), preferences, "onboarding_age_question_variant_v2",
                AgeQuestionVariant::class.java, AgeQuestionVariant.BASELINE, null,
            ),
            analytics,
        )
    }

    /** The in-app review prompt (Play in-app review is not served: its stand-in). */
    val appReviewManager: AppReviewManager = standin.review.InAppReviewStandIn()

    /** The app graph, whose premium status (which the walkthrough's end splits on), toaster and face detector the walkthrough shares. */
    private val appComponent: app.di.AppComponent by lazy {
        @Suppress("UNCHECKED_CAST")
        (application as dagger.hilt.internal.GeneratedComponentManager<Any>).generatedComponent() as app.di.AppComponent
    }
    val premiumStatus: premium2.PremiumStatus by lazy { appComponent.premiumStatus }

    fun walkthroughViewModelFactory(): ViewModelProvider.Factory = viewModelFactory {
        initializer {
            val questions = WalkthroughQuestionsProvider(userGenderProvider, reasonsOrderVariant)
            val remoteValues = remoteconfig.NsfwWordsProvider(remoteConfig)
            WalkthroughViewModel(
                application,
                walkthroughPreferences,
                appComponent.toaster,
                analytics,
                config.BuildSettings,
                PreferenceStore(preferences, 0),
                appComponent.mnnFaceDetector,
                premiumStatus,
                userGenderProvider,
                PreferenceStore(preferences, 0),
                userPhotosProvider,
                ageQuestionVariantResolver,
                remoteConfigInitializeListener,
                appReviewManager,
                remoteValues,
                remoteValues,
                questions,
                Unit,
                questions,
                crash.CrashReporter(),
                onboardingManager,
            )
        }
    }
}
