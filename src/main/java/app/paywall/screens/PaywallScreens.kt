package app.paywall.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.billing6.ProductUiInfoModel
import app.compose.AutoScrollCoroutine
import app.ui2.PurchaseBenefit
import app.ui.purchase2.PagerItemContent
import app.ui.purchase2.PurchaseDialogContent
import app.ui.components.SharedUtils
import app.support.util.AppUtils
import app.ui.purchase.PeriodOptions
import app.ui.purchase.TierCard
import app.ui.purchase.TierHeader
import benefits.Benefit
import pagerstate.PagerItems
import tap.photo.boost.restoration.R
import theme.AppColors

/**
 * The paywall designs the paywall entry (ScreenEntry kind 1) draws: design A ("premium_only_girl")
 * and the plan sheet of design C. Each is called as the lowered entry calls it (with its composer)
 * and draws what its arguments hold.
 */
object PaywallScreens {
    /**
     * Design A: the showcase pager (its pages drawn by the first commit's PagerItemContent), the yearly plan (with the savings percent) and the weekly plan
     * (with its trial), the trial switch and the purchase button. The trial plan is the selected
     * one while trialOn.
     */
    @JvmStatic
    fun PaywallVariantA(
        closeShown: Boolean,
        showcaseItems: List<*>,
        mainProduct: ProductUiInfoModel?,
        trialProduct: ProductUiInfoModel?,
        trialAvailable: Boolean,
        discount: Int?,
        trialOn: Boolean,
        trialSwitchOn: Boolean,
        closeButtonShown: Boolean,
        title: String,
        onPlanSelected: Function1<*, *>,
        onTrialSwitched: Function1<*, *>,
        onClose: Function0<*>,
        onPurchase: Function0<*>,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {
        PaywallColumn {
            PaywallHeader(title, closeShown && closeButtonShown, isMax = false, onClose = { onClose() })
            // The showcase takes the room the plans leave (as the benefit list did).
            Box(Modifier.fillMaxWidth().weight(1f)) { ShowcasePager(showcaseItems) }
            if (trialAvailable) TrialSwitch(trialSwitchOn) { onTrialSwitched.call(it) }
            PeriodOptions(
                isWeeklySelected = trialOn,
                weeklyPeriodPriceText = trialProduct?.formatPrice(null) ?: "",
                yearlyPeriodPriceText = mainProduct?.formatPrice(null) ?: "",
                yearlyPeriodWeeklyPriceText = mainProduct?.formatPrice(52.0) ?: "",
                freeTrialDays = trialProduct?.period?.count?.takeIf { trialAvailable },
                onPeriodChange = { weekly -> onPlanSelected.call(weekly) },
                onContinueClick = { onPurchase() },
                savingsPercent = discount,
            )
        }
    }

    /**
     * The plan sheet: the trial (weekly) plan and the yearly plan with the savings percent; a plan
     * tapped becomes the selected one, and the sheet closes.
     */
    @JvmStatic
    fun PlanSelectionSheet(
        trialOn: Boolean,
        trialPrice: String?,
        mainPrice: String?,
        weeklyPrice: String?,
        discount: Int?,
        onTrialToggle: Function1<*, *>,
        onDismiss: Function0<*>,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {
        Dialog(onDismissRequest = { onDismiss() }) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(16.dp))
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(stringResource(R.string.purchase_see_all_plans), color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                AppUtils.PriceHeader(
                    Modifier,
                    stringResource(R.string.purchase_weekly_price_title, trialPrice.orEmpty()),
                    stringResource(R.string.purchase_weekly_price_info, trialPrice.orEmpty()),
                    null,
                    trialOn,
                    { onTrialToggle.call(true); onDismiss() },
                    currentComposer,
                    0,
                )
                TierCard(
                    modifier = Modifier,
                    title = stringResource(R.string.purchase_yearly_price_title, mainPrice.orEmpty()),
                    subtitle = stringResource(R.string.purchase_yearly_price_info, weeklyPrice.orEmpty(), mainPrice.orEmpty()),
                    freeTrialDays = null,
                    isSelected = !trialOn,
                    onClick = { onTrialToggle.call(false); onDismiss() },
                    badgeText = discount?.let { stringResource(R.string.purchase_save_percent, it) },
                )
            }
        }
    }
}

/** Runs a composable as the lowered callers do: in their composer, at this point of its composition. */
@Suppress("UNCHECKED_CAST")
internal fun composeIn(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

@Suppress("UNCHECKED_CAST")
internal fun Function1<*, *>.call(value: Boolean) {
    (this as Function1<Any?, Any?>).invoke(value)
}

@Composable
internal fun PaywallColumn(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content,
    )
}

/** The header of a design: the pro (or max) art, the title, and the close button while shown. */
@Composable
internal fun PaywallHeader(title: String, closeShown: Boolean, isMax: Boolean, onClose: () -> Unit) {
    TierHeader(
        modifier = Modifier,
        backgroundRes = if (isMax) R.drawable.purchase_tier_max_bg else R.drawable.purchase_tier_lite_bg,
        backgroundColor = if (isMax) AppColors.MaxTierBackground else AppColors.ProTierBackground,
        titleRes = if (isMax) R.string.purchase_max_tier_title else R.string.purchase_pro_tier_title,
        subtitle = title,
        onClose = onClose.takeIf { closeShown },
    )
}

/**
 * The showcase benefits, one pager page each, drawn by the first commit's PagerItemContent (mode 0); its
 * AutoScrollCoroutine turns the page every 5 s.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ShowcasePager(items: List<*>) {
    val pageContent = remember(items) { PagerItemContent(PagerItems(items), 0) }
    val state = rememberPagerState { items.size }
    LaunchedEffect(state, items) { AutoScrollCoroutine(state, items as List<PurchaseBenefit>).invoke(this) }
    HorizontalPager(
        state,
        Modifier.fillMaxWidth().background(AppColors.Primary).padding(horizontal = 16.dp, vertical = 12.dp),
        pageContent = pageContent as @Composable PagerScope.(Int) -> Unit,
    )
}

@Composable
internal fun ColumnScope.BenefitList(benefits: List<Benefit>) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .padding(top = 24.dp)
            .padding(horizontal = 16.dp),
        contentPadding = PaddingValues(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        items(benefits) { SharedUtils.FeatureItem(PurchaseBenefit(it.iconRes, it.textRes), currentComposer, 0) }
    }
    Divider(modifier = Modifier.fillMaxWidth(), color = AppColors.Outline, thickness = 1.dp)
}

/** The free-trial switch row. */
@Composable
internal fun TrialSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            stringResource(R.string.purchase_free_trial_enabled),
            modifier = Modifier.weight(1f),
            color = Color.Black,
            fontSize = 15.sp,
        )
        SharedUtils.AnimatedToggleSwitch(Modifier, checked, onCheckedChange, currentComposer, 0)
    }
}

/** The purchase button (its label the first commit's PurchaseDialogContent, mode 1) and the renewal line under it. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ColumnScope.PurchaseButton(trial: Boolean, onPurchase: () -> Unit) {
    Button(
        onClick = onPurchase,
        modifier = Modifier.padding(16.dp).fillMaxWidth(),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.Accent, contentColor = Color.White),
        content = PurchaseDialogContent(trial, 1) as @Composable RowScope.() -> Unit,
    )
    Text(
        text = stringResource(if (trial) R.string.purchase_bottom_info_trial else R.string.purchase_bottom_info),
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
            .align(Alignment.CenterHorizontally),
        color = AppColors.SecondaryText,
        fontSize = 13.sp,
    )
}

@Composable
internal fun PlanLine(text: String) {
    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text, color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}
