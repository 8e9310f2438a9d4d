package app.compose.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing6.ProductUiInfoModel
import app.paywall.screens.PaywallColumn
import app.paywall.screens.PaywallHeader
import app.paywall.screens.PurchaseButton
import app.paywall.screens.composeIn
import tap.photo.boost.restoration.R

/**
 * The paywall's decline screen (the content the paywall fades in when its close action shows it, kind 2):
 * the trial plan ([trialProduct]: its weekly price and free days) once more, its purchase with the trial
 * selected ([onPurchase]) and close ([onClose], which now leaves the paywall).
 */
class PaywallLoadingContent(
    private val trialSelected: MutableState<Any?>,
    private val onPurchase: Function0<*>,
    private val onClose: Function0<*>,
    private val trialProduct: State<Any?>,
    private val kind: Int,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = composeIn(composer) {
        val product = trialProduct.value as ProductUiInfoModel?
        val price = product?.formatPrice(null).orEmpty()
        val trialDays = product?.period?.count
        PaywallColumn {
            PaywallHeader(stringResource(R.string.purchase_decline_title), closeShown = true, isMax = false, onClose = { onClose() })
            Box(Modifier.weight(1f).padding(24.dp), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.purchase_decline_message), color = Color.Black, fontSize = 17.sp, textAlign = TextAlign.Center)
            }
            app.support.util.AppUtils.PriceHeader(
                Modifier.padding(horizontal = 16.dp), stringResource(R.string.purchase_weekly_price_title, price),
                stringResource(R.string.purchase_weekly_price_info, price), trialDays, true, {}, currentComposer, 0,
            )
            PurchaseButton(trial = trialDays != null) {
                trialSelected.value = true
                onPurchase()
            }
        }
    }
}
