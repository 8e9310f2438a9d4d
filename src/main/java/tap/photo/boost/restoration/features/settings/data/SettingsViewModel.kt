/*
 * Produces the settings screen state by combining a purchase state with the billing premium state.
 * It then passes the premium flag, a performance label resource and the currently stored settings
 * to SettingsUiStateFactory.initial. The same factory also builds the starting value, so the
 * screen has full state before any flow emits.
 */
package tap.photo.boost.restoration.features.settings.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import billing.BillingPurchasePremiumHandler
import buildinfo.BuildConfigProvider
import com.bumptech.glide.c_2
import k8.h_2
import kotlinx.coroutines.flow.m0_2
import kotlinx.coroutines.flow.w0_2
import nd.u_2
import performance.PerformanceConfig
import performance.PerformanceLevel
import preferencestate.currentSettings
import premium.premiumStateIn
import settingsprefs.SettingsPreferences
import tap.photo.boost.restoration.R
import uistate.SettingsUiStateFactory

class SettingsViewModel(
    application: Application,
    billingPurchasePremiumHandler: BillingPurchasePremiumHandler,
    buildConfig: BuildConfigProvider,
    performanceConfig: PerformanceConfig,
    private val settingsPreferences: SettingsPreferences,
) : AndroidViewModel(application) {

    private val purchaseState = com.bumptech.glide.d_2
        .f(u_2.c)

    private val premiumState = billingPurchasePremiumHandler.premiumStateIn(this)

    val appVersion = "1.0.57"
    val versionCode = 74

    /**
     * Chosen once at construction from the device performance level; the when covers all four
     * levels, so each maps to its own QA label string.
     */
    private val performanceLabelRes =
        when (performanceConfig.performanceLevel()) {

            PerformanceLevel.UNKNOWN -> R.string.settings_QA_performance_unknown

            PerformanceLevel.LOW -> R.string.settings_QA_performance_low

            PerformanceLevel.AVERAGE -> R.string.settings_QA_performance_average

            PerformanceLevel.HIGH -> R.string.settings_QA_performance_high
        }

    /**
     * Settings are re-read from preferences on every combined emission, and the lambda ignores the
     * purchase value, using only the premium flag.
     */
    val uiState =
        h_2.R0(
            m0_2(
                purchaseState,
                premiumState
            ) { _, isPremium ->
                SettingsUiStateFactory.initial(
                    performanceLabelRes,
                    isPremium,
                    settingsPreferences.currentSettings()
                )
            },
            c_2
                .e0(this),
            w0_2
                .s(),
            SettingsUiStateFactory
                .initial(
                    performanceLabelRes,
                    premiumState.value,
                    settingsPreferences.currentSettings()
                )
        )
}
