package app.paywall.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.purchase.PaywallBenefits
import app.ui.purchase.PeriodOptions
import tap.photo.boost.restoration.R
import theme.AppColors

/**
 * The two-plan paywall (the merged nav renderer's fourth design): the main (yearly) and the trial
 * (weekly) plans side by side, the saving of the main plan, the trial's days while it is chosen.
 */
@Composable
internal fun TwoPlanPaywall(
    mainPrice: String?,
    trialPrice: String?,
    trialDays: Int?,
    discount: Int?,
    trialChosen: Boolean,
    trialOn: Boolean,
    onMainPlan: Function1<*, *>,
    onTrialPlan: Function1<*, *>,
    onClose: Function0<*>,
    onBuy: Function0<*>,
) {
    PaywallColumn {
        PaywallHeader(stringResource(R.string.purchase_pro_tier_subtitle), closeShown = true, isMax = false, onClose = { onClose() })
        BenefitList(PaywallBenefits.pro)
        PeriodOptions(
            isWeeklySelected = trialOn,
            weeklyPeriodPriceText = trialPrice.orEmpty(),
            yearlyPeriodPriceText = mainPrice.orEmpty(),
            yearlyPeriodWeeklyPriceText = "",
            freeTrialDays = trialDays.takeIf { trialChosen },
            onPeriodChange = { weekly -> if (weekly) onTrialPlan.call(true) else onMainPlan.call(false) },
            onContinueClick = { onBuy() },
            savingsPercent = discount,
        )
        if (discount != null) Text(stringResource(R.string.purchase_save_percent, discount), color = AppColors.Accent)
    }
}
