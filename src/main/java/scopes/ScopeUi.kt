package scopes

import androidx.compose.runtime.Composer
import app.paywall.screens.PaywallScreens

/** Composables the nav host's entries call under this name. */
object ScopeUi {
    /** The paywall's plan sheet (the trial paywall's "See all plans"). */
    @JvmStatic
    fun DiscountOfferSheet(
        trialOn: Boolean,
        trialPrice: String?,
        mainPrice: String?,
        weeklyPrice: String?,
        discount: Int?,
        onPlanSelected: Function1<*, *>,
        onDismiss: Function0<*>,
        composer: Composer,
        changed: Int,
    ) = PaywallScreens.PlanSelectionSheet(trialOn, trialPrice, mainPrice, weeklyPrice, discount, onPlanSelected, onDismiss, composer, changed)
}
