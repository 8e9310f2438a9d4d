package purchase

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.activity.Request
import app.analytics.remoteconfig.AnalyticsDispatcher
import app.billing5.BillingRepositoryImpl
import app.billing5.BillingPurchaseProgressProvider
import app.remoteconfig.EnumRemoteValue
import app.remoteconfig.BooleanRemoteValue as RemoteValue
import premium2.PremiumStatus
import app.photo.TextPair
import app.review.AppReviewManager
import app.review.ReviewPreferences
import app.remoteconfig2.RemoteConfigHolderAlt
import app.remoteconfig.BooleanRemoteValue as RemoteConfigWrapper
import app.resources.getResourceUri
import app.state.SavedStateHandleHolder
import app.wrapper.BillingClientStateHolder
import app.wrapper.AdPlacementProvider
import app.wrapper.PurchaseAnalyticsData
import app.wrapper.PurchaseAnalyticsDataHolder
import app.wrapper.PurchaseDirections
import app.billing6.ProductUiInfoModel
import app.common.AppUtils
import tap.photo.boost.restoration.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PurchaseViewModel(
    context: Context,
    private val billingPurchaseFlow: BillingRepositoryImpl,
    private val billingClientStateHolder: BillingClientStateHolder,
    val purchaseDirections: PurchaseDirections,
    private val purchaseSubscriptionArguments: SavedStateHandleHolder,
    private val analytics: AnalyticsDispatcher,
    val ioDispatcher: CoroutineDispatcher,
    val showPurchaseDeclineScreenRemoteValue: RemoteConfigWrapper,
    private val appReviewManager: AppReviewManager,
    val adPlacementProvider: AdPlacementProvider,
    private val currentPurchaseAnalyticsDataProvider: PurchaseAnalyticsDataHolder,
    private val purchaseScreenVariantRemoteValue: EnumRemoteValue,
    private val showDetailedPurchaseBottomInfoRemoteValueProvider: RemoteConfigHolderAlt,
    private val billingPurchaseProgressProvider: BillingPurchaseProgressProvider,
    private val purchaseSessionDataProvider: TextPair,
    showUpgradePurchaseScreenVariantRemoteValue: RemoteValue,
    val sessionRecordPermissionProvider: ReviewPreferences,
    val uxCamPremiumRemoteValueProvider: RemoteConfigHolderAlt,
    val webUrlProvider: web.BaseDomainConfig,
    premiumHandler: PremiumStatus,
) : ViewModel(), AppReviewManager by appReviewManager {
    /**
     * Both product ids are chosen at construction from the premium status at that moment (for a free user,
     * app.billing2.BillingPlanSetup may switch them to the max plans and load again).
     */
    @JvmField var weeklyProductId = if (premiumHandler.isPremium()) {
        "2025.04.02.all.week.price10us.3d.main"
    } else {
        "2025.01.15.all.week.price5us.3d.main"
    }
    @JvmField var yearlyProductId = if (premiumHandler.isPremium()) {
        "2025.04.02.all.year.price80.notrial.main"
    } else {
        "2025.01.13.all.year.price40.notrial.main"
    }
    private val discountProductId = "2025.04.08.week.price2.3d.limitdiscount"
    /**
     * This is a snapshot. Later premium changes do not affect the source name or the analytics.
     */
    @JvmField val isPremium: Boolean = premiumHandler.isPremium()

    private val legalUri: Uri = context.getResourceUri(R.string.purchase_legal_link)

    private val weeklyPriceFlow = MutableStateFlow<ProductUiInfoModel?>(null)
    private val weeklyPriceState: StateFlow<ProductUiInfoModel?> = weeklyPriceFlow.asStateFlow()

    private val yearlyPriceFlow = MutableStateFlow<ProductUiInfoModel?>(null)
    private val yearlyPriceState: StateFlow<ProductUiInfoModel?> = yearlyPriceFlow.asStateFlow()

    private val discountPriceFlow = MutableStateFlow<ProductUiInfoModel?>(null)
    private val discountPriceState: StateFlow<ProductUiInfoModel?> = discountPriceFlow.asStateFlow()

    private val progress: StateFlow<Boolean> = billingPurchaseProgressProvider.progress

    /**
     * Evaluated on first access only, so later remote value changes are not reflected.
     */
    @get:JvmName("getPlanTierOnce") // getPlanTier() below has the getter's JVM name
    val planTier: String by lazy { getPlanTier() }

    private val onSuccessCallback = ::onFinalSuccess

    private val onErrorCallback = ::onFinalError

    @JvmField var isReady = false
    init {
        // Each screen instance starts with the shared progress flag off.
        billingPurchaseProgressProvider.setProgress(false)

        purchaseSubscriptionArguments.onOpenDirections?.let { origin ->
            val isUpgradeScreen = origin == 2
            if (isUpgradeScreen && (premiumHandler.billingHandler.isPremiumBasedOnPurchase() || premiumHandler.isTelteRel())){
                analytics.logAnalyticsEvent(AppUtils.toNavigationRouteWith("first_one_per_session", showUpgradePurchaseScreenVariantRemoteValue.key to showUpgradePurchaseScreenVariantRemoteValue.isEnabled()))

            }
        }
        viewModelScope.launch {
            // Suspends until the billing service first reports available, then loads prices once.
            // If it never becomes available, no prices load from here.
            billingClientStateHolder.isBillingServiceAvailable.first { it }

            loadPurchaseData()
        }
    }

    /**
     * Each enum variant needs a branch here, because the when expression must be exhaustive.
     */
    fun getPlanTier(): String = when (purchaseScreenVariantRemoteValue.resolveEnum() as PurchaseScreenVariant) {
        PurchaseScreenVariant.Variant1 -> "premium_only_girl"
        PurchaseScreenVariant.Variant2 -> "tiered_photoroom"
        PurchaseScreenVariant.Variant3 -> "tiered_remini"
    }

    fun getSourceLocation(): String {
        val routeFromArgs = purchaseSubscriptionArguments.routeNavigatedFrom
        // A null or empty route falls back to a fixed source name that depends on premium status.
        return if (routeFromArgs.isNullOrEmpty()) {
            if (isPremium) {
                "max_one_per_session"
            } else {
                "one_per_session"
            }
        } else {
            routeFromArgs
        }
    }

    fun getDiscountPercent(): Int? {
        val yearly = yearlyPriceState.value?.price
        // weekly price scaled to a full year (about 52.1 weeks)
        val weekYearly: Double? = weeklyPriceState.value?.price?.times(52.1)

        return if (yearly != null && weekYearly != null) {
            // For example, yearly 40.0 and weekly 5.0 give weekYearly 260.5, a ratio of about
            // 0.154 and 84 after truncation. The result is null until both prices have loaded, and
            // it is negative when the yearly price exceeds the annualised weekly one.
            val discount = 1 - (yearly / weekYearly)

            (100 * discount).toInt()
        } else null
    }

    fun reloadPurchaseData() {
        viewModelScope.launch {
            // Each call starts an independent load. A weekly or yearly answer is written only while
            // its id is still the chosen one, so a load of ids switched since writes nothing.
            loadPurchaseData()
        }
    }

    // fetches the weekly, discount and yearly offers in parallel on the IO dispatcher
    internal suspend fun loadPurchaseData() {
        // withContext returns only after all three child launches finish. A failure thrown in one
        // child cancels its siblings and rethrows to the caller.
        withContext(ioDispatcher) {
            launch {
                val productId = weeklyProductId
                val info = billingPurchaseFlow.getSubscriptionInfo(
                    productId,
                    null,
                    onSuccessCallback,
                    onErrorCallback
                )
                if (productId == weeklyProductId) weeklyPriceFlow.value = info
            }
            launch {
                discountPriceFlow.value = billingPurchaseFlow.getSubscriptionInfo(
                    discountProductId,
                    null,
                    onSuccessCallback,
                    onErrorCallback
                )
            }
            launch {
                val productId = yearlyProductId
                val info = billingPurchaseFlow.getSubscriptionInfo(
                    productId,
                    null,
                    onSuccessCallback,
                    onErrorCallback
                )
                if (productId == yearlyProductId) yearlyPriceFlow.value = info
            }
        }
    }

    private fun onFinalSuccess() {

        }

    private fun onFinalError() {

        }

    fun purchaseFlow(productId: String, activity: Request, ) {
        viewModelScope.launch {
            val staticOffers = listOf(yearlyPriceState.value, weeklyPriceState.value, discountPriceState.value)
            // The lists are searched in yearly, weekly, discount order. The offer is null when the
            // id matches no loaded offer, and isTrial is then false.
            val offer = staticOffers.find { it?.productId == productId }
            // Every product other than the yearly one, including the weekly and discount products,
            // is recorded as "monthly".
            val period = if (productId == yearlyProductId) "yearly" else "monthly"
            val isTrial = offer?.freeTrialTime != null
            val purchaseScreenSource = getSourceLocation()
            // Only origin 1 counts as trial-ended. A missing origin counts as false.
            val isTrialEnded = purchaseSubscriptionArguments.onOpenDirections?.let {
                it == 1
            } ?: false


            val isDailyLimitScreen = purchaseSubscriptionArguments.isDailyLimitScreen?:false
            currentPurchaseAnalyticsDataProvider.set(PurchaseAnalyticsData(
                productId = productId,
                period = period,
                isTrial = isTrial,
                purchaseScreenSource = purchaseScreenSource,
                isTrialEnded = isTrialEnded,
                isDailyLimitScreen = isDailyLimitScreen,
                isPremium = isPremium,
            ))
            billingPurchaseFlow.launchPurchaseFlow(
                activity = activity,
                productId = productId,
                oldPurchaseToken = purchaseSessionDataProvider.first,
                onNotReady = ::onFinalError,
                onNoOffer = ::onFinalError,
                onLaunchFailed = ::onFinalError
            )
        }


    }

    // The names the paywall entry (ScreenEntry kind 1) reads: the main plan is the yearly one, the
    // trial plan the weekly one (its offer starts with a free phase), the daily-limit plan the
    // limit discount; the design is the remote value that getPlanTier names.
    val mainProduct: StateFlow<ProductUiInfoModel?> get() = yearlyPriceState
    val trialProduct: StateFlow<ProductUiInfoModel?> get() = weeklyPriceState
    val dailyLimitProduct: StateFlow<ProductUiInfoModel?> get() = discountPriceState
    val isProcessing: StateFlow<Boolean> get() = progress
    val paywallVariant: paywallconfig.PaywallVariantConfig get() = variantConfig
    /** The compact layout is a premium user's paywall (the max plan alone). */
    val isCompactLayout: Boolean get() = isPremium
    val mainProductId: String get() = yearlyProductId
    val trialProductId: String get() = weeklyProductId
    val dailyLimitProductId: String get() = discountProductId
    /** The billing progress flag under the name the purchase step (BackgroundTask kind 10) sets it by. */
    val billingProgress: BillingPurchaseProgressProvider get() = billingPurchaseProgressProvider

    fun discountPercent(): Int? = getDiscountPercent()

    // What PurchaseCloseAction reads of the screen.
    val savedStateHandle: SavedStateHandleHolder get() = purchaseSubscriptionArguments

    /** The paywall's showcase pages: the max plan's benefits for a premium user, else the pro plan's. */
    val showcaseItems: List<app.ui2.PurchaseBenefit>
        get() = (if (isPremium) app.ui.purchase.PaywallBenefits.max else app.ui.purchase.PaywallBenefits.pro)
            .map { app.ui2.PurchaseBenefit(it.iconRes, it.textRes) }
    val closeButtonVisible: StateFlow<Boolean> = MutableStateFlow(true)

    // The names the nav host's paywall entry (ScreenDestinationRenderer variant 2, paywall.PaywallViewModel)
    // reads: primary = the main (yearly) plan, secondary = the trial (weekly) plan, limit = the limit discount.
    val primaryProduct: StateFlow<ProductUiInfoModel?> get() = yearlyPriceState
    val secondaryProduct: StateFlow<ProductUiInfoModel?> get() = weeklyPriceState
    val limitProduct: StateFlow<ProductUiInfoModel?> get() = discountPriceState
    val showLoading: StateFlow<Boolean> get() = progress
    /** Opened from the walkthrough (onOpenDirections 1). */
    val fromOnboarding: Boolean get() = purchaseSubscriptionArguments.onOpenDirections == 1
    val skipOnboardingPaywall: Boolean get() = false
    /** The design by position, from the same remote value as getPlanTier. */
    val variantConfig = paywallconfig.PaywallVariantConfig {
        paywallconfig.PaywallVariant.entries[purchaseScreenVariantRemoteValue.resolveEnum().ordinal]
    }
    /** The default design's preview: the app has no preview media for it. */
    val previewUri: Uri? get() = null
    val previewImages: StateFlow<List<Any>> = MutableStateFlow(emptyList())
    val hasDiscount: Boolean get() = (getDiscountPercent() ?: 0) > 0
    val freeTrial: StateFlow<Boolean> = weeklyPriceState
        .map { it?.freeTrialTime != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The merged nav renderer's paywall: where the session-recording consent's "asked" flag is kept, and the recording's remote settings. */
    private val appContext: Context = context.applicationContext
    val preferencesStore: app.session2.CollectionPreferences by lazy { app.session2.CollectionPreferences(appContext, config.BuildSettings) }
    val remoteSettings: app.session2.SessionRecordingSettings by lazy { app.session2.SessionRecordingSettings(uxCamPremiumRemoteValueProvider.remoteConfig) }
}
