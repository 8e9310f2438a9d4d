package app.purchase.upgrade

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import benefits.Benefit
import components.PrimaryButton
import tap.photo.boost.restoration.R
import theme.AppColors

/**
 * The pro-to-max upgrade (the tree has it only as lowered code, ComposeScreenHelpers.UpgradeScreen):
 * "Upgrade to MAX", the max tier's benefits, the weekly/yearly switch, Continue with the plan's
 * price, and the terms and privacy links. Narrow screens (370 dp or less) get 0.75 of the spacing.
 */
@Composable
fun UpgradeScreen(
    showBackButton: Boolean,
    isWeeklySelected: Boolean,
    price: String?,
    onPeriodChange: (Boolean) -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onBackClick: () -> Unit,
    onContinueClick: () -> Unit,
) {
    val scale = if (LocalConfiguration.current.screenWidthDp > 370) 1f else 0.75f
    val benefits = remember {
        listOf(
            Benefit(R.string.purchase_upgrade_benefits_weekly_boosts, R.drawable.purchase_benefits_boosts),
            Benefit(R.string.purchase_upgrade_benefits_includes_all_from_pro, R.drawable.purchase_benefits_crown),
            Benefit(R.string.purchase_upgrade_benefits_ultra_fast_results, R.drawable.purchase_benefits_speed),
            Benefit(R.string.purchase_upgrade_benefits_x16_quality, R.drawable.purchase_benefits_quality),
            Benefit(R.string.purchase_upgrade_benefits_app_web, R.drawable.purchase_benefits_desktop_access),
            Benefit(R.string.purchase_upgrade_benefits_image_to_video, R.drawable.purchase_benefits_image_to_video),
            Benefit(R.string.purchase_upgrade_benefits_extended_ai_avatars, R.drawable.purchase_benefits_ai_avatars),
        )
    }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        if (showBackButton) {
            Image(
                painter = painterResource(R.drawable.purchase_close),
                contentDescription = stringResource(R.string.purchase_upgrade_close),
                modifier = Modifier
                    .zIndex(3f)
                    .align(Alignment.TopEnd)
                    .padding(top = 40.dp, end = 16.dp)
                    .size(32.dp)
                    .clickable(onClick = onBackClick),
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = (24 * scale).dp)
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.purchase_upgrade_title_upgrade_to), color = Color.White, fontSize = 30.sp, fontWeight = FontWeight.Bold)
                Text(
                    stringResource(R.string.purchase_upgrade_title_max),
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .background(AppColors.MaxTierBackground, RoundedCornerShape(8.dp))
                        .padding(horizontal = 8.dp),
                    color = Color.Black, fontSize = 30.sp, fontWeight = FontWeight.Bold,
                )
            }
            Text(
                stringResource(R.string.purchase_upgrade_subtitle),
                modifier = Modifier.padding(top = (24 * scale).dp),
                color = Color.White, fontSize = 18.sp, textAlign = TextAlign.Center,
            )
            Column(
                modifier = Modifier.padding(top = (56 * scale).dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                for (benefit in benefits) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(painterResource(benefit.iconRes), contentDescription = null, modifier = Modifier.padding(end = 12.dp).size(28.dp))
                        Text(stringResource(benefit.textRes), color = Color.White, fontSize = 16.sp)
                    }
                }
            }
            Text(
                stringResource(R.string.purchase_upgrade_value_info),
                modifier = Modifier.padding(top = (48 * scale).dp),
                color = AppColors.SecondaryText, fontSize = 13.sp, textAlign = TextAlign.Center,
            )
            PeriodSwitch(Modifier.padding(top = (12 * scale).dp), isWeeklySelected, onPeriodChange)
            PrimaryButton(
                text = stringResource(R.string.purchase_upgrade_button),
                modifier = Modifier.fillMaxWidth().padding(top = (44 * scale).dp),
                fontSize = 18.sp,
                onClick = onContinueClick,
            )
            // A missing price reads as an empty string, not "null".
            Text(
                stringResource(R.string.purchase_upgrade_price_info, price ?: ""),
                modifier = Modifier.padding(top = (14 * scale).dp),
                color = AppColors.SecondaryText, fontSize = 13.sp, textAlign = TextAlign.Center,
            )
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 12.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(
                    stringResource(R.string.purchase_upgrade_terms),
                    modifier = Modifier.clickable(onClick = onTermsClick).padding(8.dp),
                    color = AppColors.Highlight, fontSize = 13.sp, textDecoration = TextDecoration.Underline,
                )
                Text(
                    stringResource(R.string.purchase_upgrade_privacy_policy),
                    modifier = Modifier.clickable(onClick = onPrivacyPolicyClick).padding(8.dp),
                    color = AppColors.Highlight, fontSize = 13.sp, textDecoration = TextDecoration.Underline,
                )
            }
        }
    }
}

/** Weekly or yearly: the selected period is filled. */
@Composable
private fun PeriodSwitch(modifier: Modifier, isWeeklySelected: Boolean, onPeriodChange: (Boolean) -> Unit) {
    Row(modifier.background(AppColors.SwitchBackground, RoundedCornerShape(20.dp)).padding(4.dp)) {
        for (weekly in listOf(true, false)) {
            Text(
                stringResource(if (weekly) R.string.purchase_upgrade_period_weekly else R.string.purchase_upgrade_period_yearly),
                modifier = Modifier
                    .background(if (weekly == isWeeklySelected) AppColors.Accent else Color.Transparent, RoundedCornerShape(16.dp))
                    .clickable { onPeriodChange(weekly) }
                    .padding(horizontal = 20.dp, vertical = 8.dp),
                color = Color.White, fontSize = 15.sp,
            )
        }
    }
}
