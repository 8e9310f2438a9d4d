package comparisonpaywall

import androidx.compose.runtime.Composer
import app.compose.ext.ComposeExtensions

/** The comparison paywall: design B under the name the nav host's paywall entry calls. */
object ComparisonPaywall {
    @JvmStatic
    fun Screen(
        expanded: Boolean,
        trialOn: Boolean,
        trialPrice: String,
        mainPrice: String,
        weeklyPrice: String,
        trialDays: Int?,
        onExpand: Function1<*, *>,
        onPlanSelected: Function1<*, *>,
        onClose: Function0<*>,
        onBuy: Function0<*>,
        composer: Composer,
        changed: Int,
    ) = ComposeExtensions.PaywallVariantB(
        expanded, trialOn, trialPrice, mainPrice, weeklyPrice, trialDays, onExpand, onPlanSelected, onClose, onBuy, composer, changed,
    )
}
