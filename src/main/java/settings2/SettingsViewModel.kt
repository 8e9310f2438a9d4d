/*
 * Builds the settings screen's state from premium status, build type, device performance class,
 * consent information and remote configuration. Values taken from the injected providers are read
 * once, at construction. uiState stays live by combining the section list with the premium state
 * flow.
 */
package settings2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import buildinfo.BuildConfig
import buildtype.BuildConfigType
import buildtype.isDebugBuild
import app.callback.CallbackAdapter
import com.google.android.ump.ConsentInformation
import consent.ConsentManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import menu.buildMenuSections
import app.performance.PerformanceClassProvider
import app.flags.PremiumStatus
import app.remoteconfig2.RemoteConfigHolder
import app.remoteconfig2.RemoteConfigHolderAlt

@HiltViewModel
internal class SettingsViewModel @Inject internal constructor(
    application: Application,
    private val premiumHandler: PremiumStatus,
    buildConfig: BuildConfig,
    performanceConfig: PerformanceClassProvider,
    private val buildConfigType: BuildConfigType,
    private val adsConsentManager: ConsentManager,
    @ShowManageSubscriptionRemoteValueProvider private val showManageSubscriptionRemoteValueProvider: RemoteConfigHolder,
    @WebUrlProvider private val webUrlProvider: CallbackAdapter,
    @SupportEmailRemoteValueProvider private val supportEmailRemoteValueProvider: RemoteConfigHolderAlt,
) : AndroidViewModel(application) {

    private val sectionsState: MutableStateFlow<List<SettingsSection>> = MutableStateFlow(emptyList())
    private val premiumState = premiumHandler.premiumState
    private val isPremium = premiumHandler.isTelteRel()

    private val appVersion = buildConfig.versionName

    private val versionCode = buildConfig.versionCode

    /**
     * True only for non-premium users whose consent information requires a privacy-options entry;
     * it is read once, so later consent changes are not reflected in it.
     */
    private val canShowPrivacyOptions = premiumHandler.isPremium().not() &&
        adsConsentManager.consentInformation.privacyOptionsRequirementStatus ==
        ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * Maps the device performance class to the string resource that names it.
     */
    private val titleResId = when (performanceConfig.performanceClass) {
        PerformanceClassProvider.PerformanceClass.HIGH -> R.string.high_performance
        PerformanceClassProvider.PerformanceClass.MID -> R.string.mid_performance
        PerformanceClassProvider.PerformanceClass.LOW -> R.string.low_performance
        PerformanceClassProvider.PerformanceClass.BASIC -> R.string.basic_performance
    }

    /**
     * Recomputes through sectionsTransform whenever the section list, which starts empty, or the
     * premium state emits, and WhileSubscribed runs this combination only while a collector is
     * present. Until the first combined value, the initial value shows; it is built once, at
     * construction, from the premium checks, the debug-build flag, the performance title and the
     * remote flag for showing subscription management.
     */
    val uiState: StateFlow<UiState> = combine(
        flow = sectionsState,
        flow2 = premiumState,
        transform = sectionsTransform(),
    )
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = buildMenuSections(
                premiumHandler.isPremium(),
                premiumHandler.isTelteRel(),
                buildConfigType.isDebugBuild(),
                titleResId,
                showManageSubscriptionRemoteValueProvider.remoteConfig.getValue("android_show_manage_subscription"),
            ),
        )
}
