package app.paywall.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.purchase.PaywallBenefits
import tap.photo.boost.restoration.R
import theme.AppColors

/**
 * The paywall's compact layout (MiscUtils.CompactPaywall, a premium user's): the max plan's
 * benefits, the chosen plan's price, the trial switch, the button, and the terms and privacy links.
 */
internal fun CompactPaywallContent(
    closeShown: Boolean,
    trialOn: Boolean,
    price: String?,
    onTrialToggle: Function1<*, *>,
    openTerms: Function0<*>,
    openPrivacy: Function0<*>,
    onClose: Function0<*>,
    onPurchase: Function0<*>,
    composer: Composer,
) = composeIn(composer) {
    PaywallColumn {
        PaywallHeader(stringResource(R.string.purchase_max_tier_subtitle), closeShown = closeShown, isMax = true, onClose = { onClose() })
        BenefitList(PaywallBenefits.max)
        PlanLine(
            if (trialOn) stringResource(R.string.purchase_weekly_price_title, price.orEmpty())
            else stringResource(R.string.purchase_yearly_price_title, price.orEmpty()),
        )
        TrialSwitch(trialOn) { onTrialToggle.call(it) }
        PurchaseButton(trial = trialOn, onPurchase = { onPurchase() })
        Row(Modifier.fillMaxWidth().padding(bottom = 16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            Text(stringResource(R.string.purchase_upgrade_terms), Modifier.clickable { openTerms() }, color = AppColors.SecondaryText)
            Text(stringResource(R.string.purchase_upgrade_privacy_policy), Modifier.clickable { openPrivacy() }, color = AppColors.SecondaryText)
        }
    }
}
