package screenparts

import android.net.Uri
import androidx.compose.runtime.Composer
import app.billing6.ProductUiInfoModel
import app.paywall.screens.PaywallScreens

/** Composables the nav host's paywall entry draws under this name. */
object ScreenParts {
    /**
     * The default paywall (design A): the main (yearly) and the trial (weekly) plans; the title
     * says whether the chosen plan starts free.
     */
    @JvmStatic
    fun DefaultPaywall(
        showClose: Boolean,
        previewUri: Uri?,
        previewImages: Any?,
        hasDiscount: Boolean,
        mainProduct: ProductUiInfoModel?,
        trialProduct: ProductUiInfoModel?,
        trialAvailable: Boolean,
        discount: Int?,
        trialOn: Boolean,
        freeAccess: Boolean,
        freeTrial: Boolean,
        title: String,
        onPlanSelected: Function1<*, *>,
        onTrialSwitched: Function1<*, *>,
        onClose: Function0<*>,
        onBuy: Function0<*>,
        composer: Composer,
        changed: Int,
    ) = PaywallScreens.PaywallVariantA(
        showClose, app.ui.purchase.PaywallBenefits.pro, mainProduct, trialProduct, trialAvailable, discount.takeIf { hasDiscount },
        trialOn, freeAccess, true, title, onPlanSelected, onTrialSwitched, onClose, onBuy, composer, changed,
    )

    /** Once the presets screen shows, its used presets are read ([onStatus]). */
    @JvmStatic
    fun StatusEffect(onStatus: Function1<*, *>, composer: Composer, changed: Int) = app.support.composeIn(composer) {
        @Suppress("UNCHECKED_CAST")
        androidx.compose.runtime.LaunchedEffect(Unit) { (onStatus as (Any?) -> Any?).invoke(Unit) }
    }

    /** Once the presets screen shows, its favourite presets are read ([onFavorite]). */
    @JvmStatic
    fun FavoriteEffect(onFavorite: Function1<*, *>, composer: Composer, changed: Int) = app.support.composeIn(composer) {
        @Suppress("UNCHECKED_CAST")
        androidx.compose.runtime.LaunchedEffect(Unit) { (onFavorite as (Any?) -> Any?).invoke(Unit) }
    }
}
