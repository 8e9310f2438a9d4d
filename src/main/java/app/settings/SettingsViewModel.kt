/*
 * Holds the settings screen's state: it combines the premium level, the data-sharing collection
 * flag and the current language into a list of SettingsSection groups for the screen to render.
 * buildSettingsSections also reads remote config, the performance class and the session-recording
 * switch at call time, so those values refresh only when one of the three combined flows emits.
 * Taps go through onItemClick, which hands the row's action to SettingsActionHandler along with
 * this view model, navigator and showLanguageDialog. The getters near the end expose existing
 * properties under the names that the handler and the navigation entry read.
 */
package app.settings

import analytics2.Analytics
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import build.BuildSettings
import buildconfig.isDebugOrQa
import buildtype.BuildConfigType
import com.google.android.ump.ConsentInformation
import com.google.firebase.messaging.MixpanelRemoteValueProvider as u_2
import consent.ConsentManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import paywall.PaywallLevel
import performance.Dispatcher
import premium2.PremiumStatus
import remoteconfig.NsfwWordsProvider
import remoteconfig.RemoteConfigHolder
import app.session2.CollectionPreferences
import app.recharge.ui.SettingsActionHandler
import appnav.AppNavigationHolder
import tap.photo.boost.restoration.R
import user.UserIdProvider
import web.BaseDomainConfig

class SettingsViewModel(
    private val context: Context,
    val ioDispatcher: CoroutineDispatcher,
    premiumHandler: PremiumStatus,
    buildConfig: BuildSettings,
    private val performanceConfig: Dispatcher,
    val adsConsentManager: ConsentManager,
    private val showManageSubscriptionRemoteValueProvider: RemoteConfigHolder,
    val webUrlProvider: BaseDomainConfig,
    val supportEmailRemoteValueProvider: NsfwWordsProvider,
    val sessionRecorderCache: CollectionPreferences,
    val analytics: Analytics,
    private val mixpanelRemoteValueProvider: u_2,
    val userIdProvider: UserIdProvider,
    private val appLanguageManager: LanguageResolver,
) : ViewModel() {

    val appVersionCode = 1174
    val appVersionName = "1.1.74"
    /**
     * buildSettingsSections takes isDebugOrQa from this value, so it alone decides whether the QA
     * section is added.
     */
    val buildConfigType = BuildConfigType.RELEASE
    val premiumFlow = premiumHandler.premiumFlow
    /**
     * Evaluated once at construction; every rebuild of the sections reuses this value when
     * choosing the plan text.
     */
    val isTelteRel = premiumHandler.isTelteRel()
    /**
     * Computed once: true only for non-premium users whose consent status is REQUIRED, and it does
     * not follow later changes to premium status or consent.
     */
    val showPrivacyOptions = !premiumHandler.isPremium() &&
        adsConsentManager.consentInformation.privacyOptionsRequirementStatus ==
        ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * Seeded from the resolved locale; writes through selectedLanguage go to this same flow, so
     * they feed languageState and rebuild settingsState.
     */
    private val mutableLanguageState = MutableStateFlow(appLanguageManager.resolveLanguage())

    val languageState: StateFlow<AppLanguage> = mutableLanguageState

    /**
     * Rebuilt whenever any of the three flows emits, but only while someone collects; the initial
     * value is built synchronously during construction, so every property buildSettingsSections
     * reads, such as isTelteRel and buildConfigType, must stay declared above this one.
     */
    val settingsState = combine(
        premiumHandler.premiumState,
        sessionRecorderCache.collectionEnabledFlag,
        languageState
    ) { plan, showDataSharing, currentLanguage ->
        buildSettingsSections(plan, showDataSharing, currentLanguage)
    }.stateIn(

        scope = viewModelScope,

        started = SharingStarted.WhileSubscribed(),

        initialValue = buildSettingsSections(
            premiumHandler.getPremiumState(),
            sessionRecorderCache.collectionEnabled,
            appLanguageManager.resolveLanguage()
        )
    )



    var performanceInfo: String? = null

    /**
     * Sets the analytics user id once for each view model instance.
     */
    init {
        viewModelScope.launch {
            analytics.setUserId(userIdProvider.getUserId())
        }
    }

    private fun buildSettingsSections(
        plan: PaywallLevel,
        showDataSharing: Boolean,
        currentLanguage: AppLanguage,
    ): ArrayList<SettingsSection> {
        // Priority is super premium, then isTelteRel, then LITE, else free; for example, a LITE
        // plan with isTelteRel true shows the web premium text.
        val premiumPlanText = context.getString(
            when {
                plan.isSuperPremium() -> R.string.settings_plan_super_premium

                isTelteRel -> R.string.settings_plan_web_premium

                plan == PaywallLevel.LITE -> R.string.settings_plan_lite_premium

                else -> R.string.settings_plan_free
            }
        )
        val isSubscription = plan.isPremium()
        val isDebugOrQa = buildConfigType.isDebugOrQa()
        val devicePerformanceInfo = performanceConfig.formatPerformanceInfo(
            performanceConfig.performanceProvider.getPerformanceClass()
        )
        val showManageSubscription = showManageSubscriptionRemoteValueProvider.remoteConfig
            .getBoolean("android_show_manage_subscription")
        val isSessionRecordingEnabled = mixpanelRemoteValueProvider.e.value.enabled
        val currentLanguageDisplayName = if (currentLanguage == AppLanguage.AUTOMATIC) {
            context.getString(R.string.settings_language_automatic)
        } else {
            currentLanguage.displayName
        }

        // Sections always come out in this order: account, language, support, then QA when
        // allowed.
        return ArrayList<SettingsSection>().apply {

            val account = SettingsSection(
                sectionName = R.string.settings_account,
                entries = buildList<SettingsSectionEntry> {

                    // When the remote flag is true the row is a tappable manage-subscription
                    // entry; otherwise it is a static plan row showing the plan text in place of
                    // the arrow. Both carry the PLAN action.
                    add(
                        if (showManageSubscription) SettingsSectionEntry(
                            entryNameTextRes = R.string.settings_manage_subscription,
                            action = SettingsEntryAction.PLAN
                        ) else SettingsSectionEntry(
                            entryNameTextRes = R.string.settings_plan,
                            hasArrow = false,
                            arrowReplacementText = premiumPlanText,
                            action = SettingsEntryAction.PLAN
                        )
                    )

                    // The redeem-code row is shown only for non-premium plans.
                    if (!isSubscription) {
                        add(SettingsSectionEntry(R.string.settings_redeem_code,  action = SettingsEntryAction.RedeemCode))
                    }

                    add(SettingsSectionEntry(R.string.settings_terms_of_service, action = SettingsEntryAction.TOS))

                    add(SettingsSectionEntry(R.string.settings_privacy_policy, action = SettingsEntryAction.PrivacyPolicy))

                    add(SettingsSectionEntry(R.string.settings_web_link,  action = SettingsEntryAction.Web))

                    // The data-sharing toggle row exists only while session recording is enabled;
                    // its toggle state comes from the collection flag passed in.
                    if(isSessionRecordingEnabled){
                        add(SettingsSectionEntry(
                            entryNameTextRes = R.string.settings_data_sharing,
                            hasArrow = false,
                            hasToggle = true,
                            toggleValue = showDataSharing,
                            action = SettingsEntryAction.DataSharing
                        ))

                    }
                }
            )
            add(account)


            add(
                SettingsSection(
                    sectionName = R.string.settings_app_language_section,
                    entries = listOf(
                        SettingsSectionEntry(
                            entryNameTextRes = R.string.settings_app_language,
                            trailingText = currentLanguageDisplayName,
                            action = SettingsEntryAction.AppLanguage
                        )
                    )
                )
            )

            val support = SettingsSection(
                sectionName = R.string.settings_support,
                entries = listOf(
                    SettingsSectionEntry(R.string.settings_contact_us, action = SettingsEntryAction.ContactUs),
                    SettingsSectionEntry(R.string.settings_rate_us,  action = SettingsEntryAction.RateUs)
                )
            )
            add(support)
            // The QA rows are added only when isDebugOrQa holds for buildConfigType.
            if (isDebugOrQa) {
                add(
                    SettingsSection(
                        sectionName = R.string.settings_QA,
                        entries = listOf(
                            SettingsSectionEntry(R.string.settings_QA_dev_options, action = SettingsEntryAction.DEV_OPTIONS),
                            SettingsSectionEntry(R.string.settings_QA_analytics_events, action = SettingsEntryAction.QA_ANALYTICS_EVENTS),
                            SettingsSectionEntry(R.string.settings_QA_ads_inspector, action = SettingsEntryAction.ADS_MEDIATION),
                            SettingsSectionEntry(
                                entryNameTextRes = R.string.settings_QA_performance_profile,
                                hasArrow = false,
                                arrowReplacementText = devicePerformanceInfo
                            )
                        )
                    )
                )
            }
        }
    }




    /** The user's id as the back end knows it (the merged body 2 reads it on debug and QA builds; null otherwise). */
    var userId: String? = null

    // The names the settings action handler (app.recharge.ui.SettingsActionHandler, variant 0) reads.
    val appContext: Context get() = context
    /**
     * Each alias below returns the same object as its source property, so the handler reads live
     * values rather than copies.
     */
    val hasWebSubscription: Boolean get() = isTelteRel
    val remoteConfigRepository: NsfwWordsProvider get() = supportEmailRemoteValueProvider
    val versionName: String get() = appVersionName
    val versionCode: Int get() = appVersionCode
    val consentManager: ConsentManager get() = adsConsentManager
    val links: BaseDomainConfig get() = webUrlProvider

    // The names the settings kind of ScreenNavEntry (0) reads.
    val title: String get() = appVersionName
    val restoredCount: Int get() = appVersionCode
    /**
     * items and settingsState are one StateFlow, so collecting either keeps the combined upstream
     * running.
     */
    val items: StateFlow<List<SettingsSection>> get() = settingsState
    val subscriptionState: StateFlow<Boolean> get() = premiumFlow
    /** Kind 0 hands it to SettingsScreen's last flag, the one that shows the ads privacy row: [showPrivacyOptions]. */
    val isPremium: Boolean get() = showPrivacyOptions

    /** The navigator the settings entry hands on to the rows' handler (its nav controller, the paywall, the redeem code). */
    var navigator: AppNavigationHolder? = null

    /** The language row's flag (the handler raises it): the settings entry shows the language choice while it is true. */
    val showLanguageDialog = mutableStateOf<Any?>(false)

    /** The language the sections show, under the name the first commit's language pick sets it by. */
    val selectedLanguage: MutableStateFlow<AppLanguage> get() = mutableLanguageState

    /**
     * A settings row was tapped: the first commit's settings action handler (variant 0) runs the row's action with the
     * screen's context and analytics, the user's plan and the entry's [navigator] (whose paywall route it opens).
     */
    fun onItemClick(
        item: SettingsSectionEntry,
        context: Context,
        analytics: analytics.AnalyticsViewModel,
        isSubscribed: Boolean,
        directions: paywall.PaywallDirections,
    ) {
        // Rows without an action, such as the performance profile row, ignore taps.
        val action = item.action ?: return
        // A new handler is built on every tap. isSubscribed is wrapped in a fresh mutableStateOf,
        // so nothing the handler writes to it reaches the caller. showLanguageDialog is passed as
        // the shared instance the screen observes. The context parameter shadows the constructor's
        // context here, and navigator is still null if the entry never set it.
        SettingsActionHandler(analytics, this, context, navigator, mutableStateOf(isSubscribed), showLanguageDialog, 0).invoke(action)
    }

    /** The app-language manager, under the name the first commit's language pick (DispatchingLambda kind 10) reads it by. */
    val languageManager: LanguageResolver get() = appLanguageManager
}
