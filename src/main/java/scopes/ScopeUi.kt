package scopes

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.paywall.screens.PaywallScreens
import app.photo.ComposeUtils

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

    /** The view-model factory of [owner] in this composition (the lowered hiltViewModel's factory). */
    @JvmStatic
    fun currentScope(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory = ComposeUtils.rememberFactory(owner, composer)
}
