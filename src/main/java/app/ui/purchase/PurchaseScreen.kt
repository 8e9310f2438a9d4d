package app.ui.purchase

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.purchase2.PurchaseDialogContent
import benefits.Benefit
import tap.photo.boost.restoration.R
import theme.AppColors

// The subscription paywall's composables (tier header, benefit list, weekly and yearly period
// cards, continue button), as they stood in PurchaseUi's companion; the paywall designs
// (app.paywall.screens.PaywallScreens and the others) are drawn with them.

@Composable
fun TierSelector(modifier: Modifier, isMaxTier: Boolean, onTierChange: (Boolean) -> Unit) {
    val width = LocalConfiguration.current.screenWidthDp * 0.78f
    val padding = 4f
    // The selector is 78% of the screen width, and each half is that width over 2, minus
    // the padding. On a 400dp screen the width is 312dp and the indicator 152dp. The
    // padded inner width is 304dp, so an offset of 152dp fills exactly the right half.
    val indicatorWidth = width / 2 - padding
    val indicatorOffset by animateDpAsState(
        targetValue = if (!isMaxTier) 0.dp else indicatorWidth.dp,
        animationSpec = spring()
    )
    Box(
        modifier = modifier
            .width(width.dp)
            .clip(CircleShape)
            .background(AppColors.SwitchBackground)
            .padding(padding.dp)
    ) {
        Box(
            modifier = Modifier
                .offset(x = indicatorOffset)
                .width(indicatorWidth.dp)
                .fillMaxHeight()
                .clip(CircleShape)
                .background(AppColors.Primary)
        )
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Index 0 is the pro tier and index 1 the max tier. The count is fixed, so the
            // remember calls inside the loop keep their order.
            for (index in 0 until 2) {
                val isMax = index == 1
                val interactionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .composed {
                            // The tier already selected is not clickable, so onTierChange
                            // fires only on a real change.
                            clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                enabled = isMaxTier != isMax,
                                onClick = { onTierChange(isMax) }
                            )
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(if (isMax) R.string.purchase_max_tier else R.string.purchase_pro_tier),
                        color = Color.White,
                        fontSize = 17.sp
                    )
                }
            }
        }
    }
}

@Composable
fun ColumnScope.PeriodOptions(
    isWeeklySelected: Boolean,
    weeklyPeriodPriceText: String,
    yearlyPeriodPriceText: String,
    yearlyPeriodWeeklyPriceText: String,
    freeTrialDays: Int?,
    onPeriodChange: (Boolean) -> Unit,
    onContinueClick: () -> Unit,
    savingsPercent: Int? = null,
    onlySelected: Boolean = false,
) {
    // The trial wording appears only while the weekly option is selected. The yearly card
    // never shows a trial badge.
    val hasFreeTrial = freeTrialDays != null && isWeeklySelected
    val topPadding = 10f
    val horizontalPadding = 16f
    // With onlySelected, only the selected plan's card shows.
    if (!onlySelected || isWeeklySelected) TierCard(
        modifier = Modifier
            .padding(top = topPadding.dp)
            .padding(horizontal = horizontalPadding.dp),
        title = stringResource(R.string.purchase_weekly_price_title, weeklyPeriodPriceText),
        subtitle = stringResource(R.string.purchase_weekly_price_info, weeklyPeriodPriceText),
        freeTrialDays = freeTrialDays,
        isSelected = isWeeklySelected,
        onClick = { onPeriodChange(true) }
    )
    // The yearly plan's card, its savings as the badge: the first commit's option card (c_2.i, restarted by its ChangedFlagsWrapper).
    if (!onlySelected || !isWeeklySelected) Box(Modifier.padding(top = horizontalPadding.dp).padding(horizontal = horizontalPadding.dp)) {
        com.bumptech.glide.c_2.i(
            stringResource(R.string.purchase_yearly_price_title, yearlyPeriodPriceText),
            stringResource(R.string.purchase_yearly_price_info, yearlyPeriodWeeklyPriceText, yearlyPeriodPriceText),
            savingsPercent?.let { stringResource(R.string.purchase_save_percent, it) },
            !isWeeklySelected, { onPeriodChange(false) }, androidx.compose.runtime.currentComposer, 0,
        )
    }
    // The label is the first commit's PurchaseDialogContent (mode 1): the free-trial or the continue text.
    @Suppress("UNCHECKED_CAST")
    Button(
        onClick = onContinueClick,
        modifier = Modifier
            .padding(top = horizontalPadding.dp)
            .padding(horizontal = horizontalPadding.dp)
            .fillMaxWidth()
            .height(56.dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.Accent, contentColor = Color.White),
        content = PurchaseDialogContent(hasFreeTrial, 1) as @Composable RowScope.() -> Unit,
    )
    Text(
        text = stringResource(
            if (hasFreeTrial) R.string.purchase_bottom_info_trial else R.string.purchase_bottom_info
        ),
        modifier = Modifier
            .padding(top = horizontalPadding.dp, bottom = 24.dp)
            .padding(horizontal = horizontalPadding.dp)
            .wrapContentHeight()
            .align(Alignment.CenterHorizontally),
        color = AppColors.SecondaryText,
        fontSize = 13.sp,
        textAlign = TextAlign.Center
    )
}

@Composable
fun TierCard(
    modifier: Modifier,
    title: String,
    subtitle: String,
    freeTrialDays: Int?,
    isSelected: Boolean,
    onClick: () -> Unit,
    badgeText: String? = null,
) {
    val badgeHeight = 22f
    // The badge: the given text, else the trial's days.
    val badge = badgeText ?: freeTrialDays?.let { stringResource(R.string.purchase_free_trial_days_label, it.toString()) }
    Box(modifier = modifier) {
        // With a badge, the card starts half the badge height down, so the 22dp badge at
        // TopEnd sits 11dp over the card's top edge.
        val topPadding = if (badge != null) badgeHeight / 2 else 6f
        val cornerRadius = 8f
        Row(
            modifier = Modifier
                .padding(top = topPadding.dp)
                .fillMaxWidth()
                .height(74.dp)
                .clip(RoundedCornerShape(cornerRadius.dp))
                .background(
                    if (isSelected) AppColors.Highlight else Color.White,
                    RoundedCornerShape(cornerRadius.dp)
                )
                .border(
                    (if (isSelected) 2f else 1f).dp,
                    if (isSelected) AppColors.Accent else AppColors.Outline,
                    RoundedCornerShape(cornerRadius.dp)
                )
                .padding(horizontal = 16.dp)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    )
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .then(if (isSelected) Modifier.background(AppColors.Accent, CircleShape) else Modifier)
                    .then(if (!isSelected) Modifier.border(2.dp, AppColors.Outline, CircleShape) else Modifier),
                contentAlignment = Alignment.Center
            ) {
                if (isSelected) {
                    Image(
                        painter = painterResource(R.drawable.purchase_check),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                }
            }
            Column(
                modifier = Modifier.padding(start = cornerRadius.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = title,
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = subtitle,
                    color = AppColors.SecondaryText,
                    fontSize = 13.sp,
                    letterSpacing = (-0.15).sp
                )
            }
        }
        if (badge != null) {
            Box(
                modifier = Modifier
                    .height(badgeHeight.dp)
                    .padding(end = cornerRadius.dp)
                    .clip(CircleShape)
                    .background(AppColors.Accent)
                    .padding(horizontal = cornerRadius.dp)
                    .align(Alignment.TopEnd),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = badge,
                    color = Color.White,
                    fontSize = 12.sp
                )
            }
        }
    }
}

@Composable
fun BenefitRow(benefit: Benefit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val iconPadding = 8f
        Image(
            painter = painterResource(benefit.iconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(end = iconPadding.dp)
                .size(38.dp)
                .background(AppColors.Highlight, RoundedCornerShape(iconPadding.dp))
                .padding(9.dp),
            colorFilter = ColorFilter.tint(AppColors.Primary)
        )
        // The part before the first ':' is shown in bold.
        val text = stringResource(benefit.textRes)
        // Only the first ':' splits the text. The colon stays in the bold title, and text
        // with no colon is all bold. Example: "Fast: twice the speed" gives bold "Fast:"
        // followed by " twice the speed".
        val parts = text.split(":", limit = 2)
        val description = parts.getOrNull(1)
        val title = parts[0] + if (description == null) "" else ":"
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(title)
                }
                if (description != null) {
                    append(description)
                }
            },
            modifier = Modifier.weight(1f),
            color = Color.Black,
            fontSize = 16.sp,
            letterSpacing = 0.sp
        )
    }
}

/** The paywall's benefit lists: the pro plan's, and the max plan's. Their strings are resolved when each row is shown. */
object PaywallBenefits {
    val pro =
        listOf(
            Benefit(R.string.purchase_benefits_x4_quality, R.drawable.purchase_benefits_quality),
            Benefit(R.string.purchase_benefits_x5_speed, R.drawable.purchase_benefits_speed),
            Benefit(
                R.string.purchase_benefits_no_ads_edit_without_interruptions,
                R.drawable.purchase_benefits_no_ads
            ),
            Benefit(R.string.purchase_benefits_ai_avatars_generations, R.drawable.purchase_benefits_ai_avatars),
            Benefit(
                R.string.purchase_benefits_unlimited_edit_colorize,
                R.drawable.purchase_benefits_edit_colorize
            ),
            Benefit(R.string.purchase_benefits_app_only, R.drawable.purchase_benefits_desktop_access)
        )
    val max =
        listOf(
            Benefit(R.string.purchase_benefits_includes_all_from_pro, R.drawable.purchase_benefits_crown),
            Benefit(R.string.purchase_benefits_x16_quality, R.drawable.purchase_benefits_quality),
            Benefit(R.string.purchase_benefits_extended_ai_avatars, R.drawable.purchase_benefits_ai_avatars),
            Benefit(R.string.purchase_benefits_app_web, R.drawable.purchase_benefits_desktop_access),
            Benefit(R.string.purchase_benefits_x10_speed, R.drawable.purchase_benefits_speed),
            Benefit(
                R.string.purchase_benefits_coming_soon_image_to_video,
                R.drawable.purchase_benefits_image_to_video
            )
        )
}

@Composable
fun TierHeader(
    modifier: Modifier,
    backgroundRes: Int,
    backgroundColor: Color,
    titleRes: Int,
    subtitle: String,
    onClose: (() -> Unit)?
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(158.dp)
            .background(backgroundColor)
    ) {
        Image(
            painter = painterResource(backgroundRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .fillMaxHeight(),
            contentScale = ContentScale.FillHeight
        )
        val closePadding = 14f
        // No close button while onClose is null.
        if (onClose != null) Image(
            painter = painterResource(R.drawable.purchase_close),
            contentDescription = stringResource(R.string.purchase_close),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = closePadding.dp, end = closePadding.dp)
                .clip(CircleShape)
                .size(36.dp)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClose
                    )
                }
                .padding(6.dp)
        )
        Column(
            modifier = Modifier
                .padding(start = 24.dp, bottom = 8.dp)
                .align(Alignment.CenterStart),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = stringResource(titleRes),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = subtitle,
                color = Color.Black,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
