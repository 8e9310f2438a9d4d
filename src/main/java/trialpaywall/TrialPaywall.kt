package trialpaywall

import androidx.compose.runtime.Composer
import app.compose.ext.AnimationViews

/** The trial paywall: design C under the name the nav host's paywall entry calls. */
object TrialPaywall {
    @JvmStatic
    fun Screen(
        trialAvailable: Boolean,
        expanded: Boolean,
        trialOn: Boolean,
        trialSwitchOn: Boolean,
        price: String?,
        trialDays: Int?,
        onExpand: Function1<*, *>,
        onShowSheet: Function0<*>,
        onPlanSelected: Function1<*, *>,
        onClose: Function0<*>,
        onBuy: Function0<*>,
        composer: Composer,
        changed: Int,
    ) = AnimationViews.PaywallVariantC(
        trialAvailable, expanded, trialOn, trialSwitchOn, price, trialDays, onExpand, onShowSheet, onPlanSelected, onClose, onBuy,
        composer, changed,
    )
}
