package screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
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
import app.ui.purchase.TierCard
import tap.photo.boost.restoration.R
import theme.AppColors

/** Screens the nav host's entries draw under this name. */
object UiScreens {
    /**
     * The paywall opened at the daily enhance limit: the limit discount plan (its price and
     * trial) and the purchase button; close leaves it.
     */
    @JvmStatic
    fun DailyLimitScreen(
        limitProduct: ProductUiInfoModel?,
        onClose: Function0<*>,
        onPurchase: Function0<*>,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {
        PaywallColumn {
            PaywallHeader(stringResource(R.string.purchase_daily_limit_title), closeShown = true, isMax = false, onClose = { onClose() })
            Box(Modifier.weight(1f).padding(24.dp), contentAlignment = Alignment.Center) {
                Text(
                    stringResource(R.string.purchase_daily_limit_message),
                    color = Color.Black,
                    fontSize = 17.sp,
                    textAlign = TextAlign.Center,
                )
            }
            val price = limitProduct?.formatPrice(null).orEmpty()
            val trialDays = limitProduct?.period?.count
            TierCard(
                modifier = Modifier.padding(horizontal = 16.dp),
                title = stringResource(R.string.purchase_weekly_price_title, price),
                subtitle = stringResource(R.string.purchase_weekly_price_info, price),
                freeTrialDays = trialDays,
                isSelected = true,
                onClick = {},
            )
            PurchaseButton(trial = trialDays != null, onPurchase = { onPurchase() })
        }
    }
}
