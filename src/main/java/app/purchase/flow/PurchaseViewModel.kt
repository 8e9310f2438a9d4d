/*
 * Backs a subscription purchase screen by choosing weekly and yearly product ids from premium
 * state and remote flags, holding weekly, yearly and monthly price flows, and deriving the paywall
 * variant name, source location and yearly savings from them. Construction clears the billing
 * loading flag, may track an event chosen by a navigation argument, then starts PresetLoadTask for
 * this instance. The ActivityAction calls launch and prepare pass straight to appReviewManager.
 * Savings can only be computed once both the weekly and the yearly price flows hold a value.
 */
package app.purchase.flow

import android.app.Activity
import android.content.Context
import android.net.Uri
import analytics2.Analytics
import androidx.lifecycle.d1_2
import androidx.lifecycle.w0_2
import app.activity.ActivityAction
import app.billing.analytics.CurrentPurchaseAnalyticsDataProvider
import app.navigation.state.SavedStateHandleWrapper
import app.photo.coroutines.FlowFactory
import app.photo.coroutines.PremiumStateFlow
import app.zenrono.ImageUtils
import app.zenrono.PurchaseSessionData
import app.session2.CollectionPreferences
import app.state.LoadingState
import app.work.ArgumentsHelper
import billingclient.BillingClientStateHolder
import billingflow.BillingPurchaseFlow
import camera.zoom.PurchaseNavigator
import com.google.firebase.messaging.u_2
import concurrency.CoroutineLauncher
import core.IllegalEnumException
import events.toRoute
import gender.Gender
import gender.UserGenderProvider
import iap.ProductUiInfoModel
import onboarding.OnboardingManager
import oq.v_2
import paywall.PaywallLevel
import premium2.PremiumStatus
import prefs.EnumSetting
import prefs.RemoteFlag
import prefs.SubscriptionTier
import remoteconfig.NsfwWordsProvider
import remoteconfig.RemoteConfigWrapper
import replacement.PurchaseReplacementModeProvider
import storage.PermanentFileSaver
import tap.photo.boost.restoration.R
import weburl.BaseDomainConfig

class PurchaseViewModel(
    private val context: Context,
    private val billingPurchaseFlow: BillingPurchaseFlow,
    private val billingClientStateHolder: BillingClientStateHolder,
    private val purchaseDirections: PurchaseNavigator,
    private val purchaseSubscriptionArguments: SavedStateHandleWrapper,
    private val analytics: Analytics,
    private val ioDispatcher: v_2,
    private val showPurchaseDeclineScreenRemoteValue: RemoteConfigWrapper,
    private val appReviewManager: ActivityAction,
    private val adPlacementProvider: PermanentFileSaver,
    private val currentPurchaseAnalyticsDataProvider: CurrentPurchaseAnalyticsDataProvider,
    private val purchaseScreenVariantRemoteValue: EnumSetting,
    private val showDetailedPurchaseBottomInfoRemoteValueProvider: NsfwWordsProvider,
    private val billingPurchaseProgressProvider: LoadingState,
    private val purchaseReplacementModeProvider: PurchaseReplacementModeProvider,
    private val purchaseSessionDataProvider: PurchaseSessionData,
    private val webUrlProvider: BaseDomainConfig,
    private val premiumHandler: PremiumStatus,
    private val premiumBenefitsProvider: PermanentFileSaver,
    private val sessionRecordingCache: CollectionPreferences,
    private val mixPanelRemoteValueProvider: u_2,
    showDefaultAsMaxRemoteValue: RemoteFlag,
    showDefaultAsMaxRemoteValueProvider: NsfwWordsProvider,
    onboardingTypeProvider: OnboardingManager,
    userGenderProvider: UserGenderProvider,
) : d1_2(), ActivityAction {

    // Takes the first id when the user is already premium, the local flag is on, or the remote
    // boolean "show_default_as_max_android" is true; otherwise it takes the second. Being a var,
    // it can be reassigned after construction.
    var weeklyProductId: String = with(showDefaultAsMaxRemoteValueProvider.remoteConfig) {
        if (premiumHandler.isPremium() || showDefaultAsMaxRemoteValue.isEnabled() || getBoolean("show_default_as_max_android")) {
            "2025.04.02.all.week.price10us.3d.main"
        } else {
            "2025.01.15.all.week.price5us.3d.main"
        }
    }

    // Uses the same three-way condition as weeklyProductId, so both ids always come from the same
    // branch at construction.
    var yearlyProductId: String = with(showDefaultAsMaxRemoteValueProvider.remoteConfig) {
        if (premiumHandler.isPremium() || showDefaultAsMaxRemoteValue.isEnabled() || getBoolean("show_default_as_max_android")) {
            "2025.04.02.all.year.price80.notrial.main"
        } else {
            "2025.01.13.all.year.price40.notrial.main"
        }
    }

    val limitDiscountProductId: String = "2025.04.08.week.price2.3d.limitdiscount"

    val isPremium = premiumHandler.isPremium()
    // Unlike the product id conditions, this leaves out the premium check, so it can be false for
    // a premium user whose ids came from the first branch.
    val showDefaultAsMax = showDefaultAsMaxRemoteValue.isEnabled() || showDefaultAsMaxRemoteValueProvider.remoteConfig.getBoolean("show_default_as_max_android")

    val isAvatarOnboarding = onboardingTypeProvider.isAvatarsOnboarding()

    // Reads the same call as isAvatarOnboarding, so both hold the same value at construction.
    val isOnboardingFlow = onboardingTypeProvider.isAvatarsOnboarding()

    val promoVideoUri: Uri =
        ImageUtils.getResourceUri(
            context,
            if (isAvatarOnboarding) {
                // This when is an expression without an else, so any new Gender case needs its own
                // branch before this compiles.
                when (userGenderProvider.getGender()) {
                    Gender.MALE -> R.raw.video_purchase_cpp_avatars_male
                    Gender.FEMALE -> R.raw.video_purchase_cpp_avatars_female
                    Gender.OTHER -> R.raw.video_purchase_cpp_avatars_other
                }
            } else {
                R.raw.video_purchase
            }
        )

    // The load functions run only on the first read of the lazy value, not at construction.
    private val weeklyPriceLazy = lazy { loadWeeklyPrice() }
    private val yearlyPriceLazy = lazy { loadYearlyPrice() }
    // Each price state starts as null, so readers see null until a price is set, and
    // getSavingsPercent returns null meanwhile.
    private val weeklyPriceState = FlowFactory.create(null as ProductUiInfoModel?)
    val weeklyPriceLive: PremiumStateFlow<ProductUiInfoModel?> =
        PremiumStateFlow(weeklyPriceState)
    private val yearlyPriceState = FlowFactory.create(null as ProductUiInfoModel?)
    val yearlyPriceLive: PremiumStateFlow<ProductUiInfoModel?> =
        PremiumStateFlow(yearlyPriceState)
    private val monthlyPriceState = FlowFactory.create(null as ProductUiInfoModel?)
    val monthlyPriceLive: PremiumStateFlow<ProductUiInfoModel?> =
        PremiumStateFlow(monthlyPriceState)

    val billingProgress = billingPurchaseProgressProvider.loadingFlow
    private val savingsLazy = lazy { getSavingsPercent() }
    val onTermsClick: () -> Unit = { openTerms() }
    val onPrivacyPolicyClick: () -> Unit = { openPrivacyPolicy() }
    private var isLaunchPending = false

    init {
        // Runs first, so billingProgress starts out false when the screen opens.
        billingPurchaseProgressProvider.setLoading(false)

        // Only the value 2 is handled; any other value, including a missing argument, tracks
        // nothing.
        when (ArgumentsHelper.getInt(purchaseSubscriptionArguments, "onOpenDirections")) {
            2 -> {
                // The event is tracked only when the current paywall level is LITE.
                if (premiumHandler.premiumState.levelFlow.value == PaywallLevel.LITE) analytics.track("first_one_per_session".toRoute())
            }
        }

        // Starts after the steps above, so the loading flag is already cleared when the task
        // begins.
        CoroutineLauncher.launch(w0_2.h(this), null, null, PresetLoadTask(this@PurchaseViewModel, null, 0), 3)
    }

    override fun launch(
        activity: Activity,
        launchCallback: () -> Unit,
    ) {
        appReviewManager.launch(activity, launchCallback)
    }

    override fun prepare() {
        appReviewManager.prepare()
    }

    fun getPaywallVariantName(): String =
        when ((purchaseScreenVariantRemoteValue.getValue() as SubscriptionTier).ordinal) {
            0 -> if (isAvatarOnboarding) "avatars_video" else "premium_only_girl"
            1 -> "tiered_photoroom"
            2, 3 -> "tiered_remini"
            else -> throw IllegalEnumException(0)
        }

    fun getSourceLocation(): String {
        // A null or empty argument falls through to a default chosen by premium state.
        val sourceLocation = ArgumentsHelper.getString(purchaseSubscriptionArguments, "source_location")
        if (!sourceLocation.isNullOrEmpty()) {
            return sourceLocation
        }
        // isPremium was read once at construction, so a later premium change does not alter this
        // result.
        return if (isPremium) "max_one_per_session" else "one_per_session"
    }

    fun getSavingsPercent(): Int? {
        val yearlyPrice = yearlyPriceLive.source.value?.price
        // Weekly price scaled to a year of 52.1 weeks
        val weeklyPricePerYear = weeklyPriceLive.source.value?.price?.let { it * 52.1 }
        if (yearlyPrice != null && weeklyPricePerYear != null) {
            // Example: a yearly price of 40 and a weekly price of 5 give 5 × 52.1 = 260.5, then (1
            // − 40 / 260.5) × 100 ≈ 84.6, which toInt truncates to 84. A yearly price above the
            // annualized weekly price gives a negative result.
            return ((1 - yearlyPrice / weeklyPricePerYear) * 100).toInt()
        }
        return null
    }

}
