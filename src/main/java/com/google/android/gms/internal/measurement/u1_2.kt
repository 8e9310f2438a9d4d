// App composables the tree calls under this shrunk name (an R8-merged class; the package is the
// shrinker's): the video exit dialog, the AI preset card, the picker's album chip and the loader bar.
package com.google.android.gms.internal.measurement

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.composeIn
import coil.compose.AsyncImage
import tap.photo.boost.restoration.R
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel
import theme.AppColors

object u1_2 {
    /** "Leave now?" while a video is made: leave or stay. */
    @Composable
    @JvmStatic
    @JvmName("videoExitDialog")
    fun e(onLeave: () -> Unit, onStay: () -> Unit) {
        // A dialog window: it shows over the screen that opens it, whatever that screen draws after it.
        androidx.compose.ui.window.Dialog(onDismissRequest = onStay) {
            w1_2.e(
                title = stringResource(R.string.kit_exit_title),
                message = stringResource(R.string.kit_exit_video_message),
                confirmText = stringResource(R.string.kit_leave),
                dismissText = stringResource(R.string.kit_stay),
                onConfirm = onLeave,
                onDismiss = onStay,
            )
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(onLeave: Function0<*>, onStay: Function0<*>, composer: Composer, changed: Int) =
        composeIn(composer) { e(onLeave as () -> Unit, onStay as () -> Unit) }

    /** The preset's card: its picture and name; a tap hands the preset to [onApply]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(preset: AiPresetModel, onApply: Function1<*, *>, composer: Composer, changed: Int) = composeIn(composer) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(AppColors.BackgroundSecondary)
                .clickable { (onApply as (AiPresetModel) -> Unit)(preset) },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            AsyncImage(preset.getImageUrl(), preset.name, Modifier.fillMaxWidth().aspectRatio(0.8f), contentScale = ContentScale.Crop)
            Text(preset.name, color = Color.White, textAlign = TextAlign.Center, modifier = Modifier.padding(bottom = 8.dp))
        }
    }

    /** kotlin-reflect: [type] made nullable (the boxed form a Java override of remove(Object) maps to). */
    @JvmStatic
    fun O(type: kotlin.reflect.jvm.internal.impl.types.KotlinType): kotlin.reflect.jvm.internal.impl.types.KotlinType =
        kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt.makeNullable(type)

    /**
     * The trial paywall's panel: [title], the [features], the chosen plan's price (or [plan]'s) with its
     * free days while the trial is on, the period choice (yearly with its [discountPercent] off), the
     * trial switch when the plan has [trialDays], and Continue (a progress while [isLoading] or [isRestoring]).
     */
    @Composable
    @JvmStatic
    @JvmName("trialPanel")
    fun m(
        features: List<paywall.Feature>,
        plan: app.billing6.ProductUiInfoModel?,
        selectedPlan: app.billing6.ProductUiInfoModel?,
        isLoading: Boolean,
        trialDays: Int?,
        discountPercent: Int?,
        isFreeTrialChecked: Boolean,
        isYearlySelected: Boolean,
        title: String,
        isRestoring: Boolean,
        onFreeTrialCheckChange: (Boolean) -> Unit,
        onPeriodChange: (Boolean) -> Unit,
        onContinue: () -> Unit,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(Color.White)
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                title,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = Color.Black,
                fontSize = androidx.compose.ui.unit.TextUnit(22f, androidx.compose.ui.unit.TextUnitType.Sp),
                textAlign = TextAlign.Center,
            )
            Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                features.forEach { app.ui.components.SharedUtils.FeatureItem(app.ui2.PurchaseBenefit(it.iconRes, it.textRes), androidx.compose.runtime.currentComposer, 0) }
            }
            val shown = selectedPlan ?: plan
            if (shown != null) {
                val price = shown.formatPrice(null)
                app.paywall.screens.PlanLine(
                    if (isFreeTrialChecked && trialDays != null) {
                        stringResource(R.string.purchase_trial_then_weekly, trialDays, price)
                    } else {
                        price
                    },
                )
            }
            androidx.compose.foundation.layout.Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                PeriodChip(stringResource(R.string.purchase_upgrade_period_weekly), !isYearlySelected) { onPeriodChange(true) }
                PeriodChip(
                    stringResource(R.string.purchase_upgrade_period_yearly) + (discountPercent?.let { " -$it%" } ?: ""),
                    isYearlySelected,
                ) { onPeriodChange(false) }
            }
            if (trialDays != null) {
                app.paywall.screens.TrialSwitch(isFreeTrialChecked, onFreeTrialCheckChange)
            }
            if (isLoading || isRestoring) {
                androidx.compose.material3.CircularProgressIndicator(
                    Modifier.align(Alignment.CenterHorizontally).padding(16.dp),
                    color = AppColors.Accent,
                )
            } else {
                components.PrimaryButton(
                    text = stringResource(
                        if (isFreeTrialChecked && trialDays != null) R.string.purchase_start_free_trial else R.string.continue_label,
                    ),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onClick = onContinue,
                )
            }
        }
    }

    @Composable
    private fun androidx.compose.foundation.layout.RowScope.PeriodChip(text: String, selected: Boolean, onClick: () -> Unit) {
        Text(
            text,
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(12.dp))
                .background(if (selected) AppColors.Accent else AppColors.Highlight)
                .clickable(onClick = onClick)
                .padding(12.dp),
            color = if (selected) Color.White else Color.Black,
            textAlign = TextAlign.Center,
        )
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun m(
        features: List<*>, plan: app.billing6.ProductUiInfoModel?, selectedPlan: app.billing6.ProductUiInfoModel?,
        isLoading: Boolean, trialDays: Int?, discountPercent: Int?, isFreeTrialChecked: Boolean, isYearlySelected: Boolean,
        title: String, isRestoring: Boolean, onFreeTrialCheckChange: Function1<*, *>, onPeriodChange: Function1<*, *>,
        onContinue: Function0<*>, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        m(
            features as List<paywall.Feature>, plan, selectedPlan, isLoading, trialDays, discountPercent, isFreeTrialChecked,
            isYearlySelected, title, isRestoring, onFreeTrialCheckChange as (Boolean) -> Unit,
            onPeriodChange as (Boolean) -> Unit, onContinue as () -> Unit,
        )
    }

    /** A theme's presets, two cards a row (each drawn as [c] draws it); a tap hands the preset to [onAiPresetClick]. */
    @Composable
    @JvmStatic
    fun b(presets: app.ui.misc.ValueHolder, onAiPresetClick: (AiPresetModel) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val items = presets.value as List<AiPresetModel>
        androidx.compose.foundation.lazy.grid.LazyVerticalGrid(
            columns = androidx.compose.foundation.lazy.grid.GridCells.Fixed(2),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(items.size) { index ->
                c(items[index], onAiPresetClick, androidx.compose.runtime.currentComposer, 0)
            }
        }
    }
    /**
     * The AI avatars theme screen (ScreenNavEntry kind 5): the theme's name over its presets, the first commit's
     * AiPresetThemeContent; a tap picks one (its name and its model as a style name, e.g. PULID, DREAMO_COUPLE).
     */
    @Composable
    @JvmStatic
    fun d(theme: Any?, onItemClick: (avatartheme.ThemeItem) -> Unit) {
        val presetTheme = theme as tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel?
        Column(
            Modifier.fillMaxSize().background(Color(0xFF101014)).systemBarsPadding().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(presetTheme?.name.orEmpty(), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            talnerix.ui.AiPresetThemeContent(presetTheme) { preset ->
                onItemClick(avatartheme.ThemeItem(preset.name, preset.modelStr?.uppercase()?.replace('-', '_') ?: preset.getModelType().name))
            }(androidx.compose.foundation.layout.PaddingValues(0.dp))
        }
    }
    /** An option: the icon [iconRes] over its label [labelRes] (ShareSheet's option drawing); a tap runs [onClick]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun i(modifier: Modifier, iconRes: Int, labelRes: Int, onClick: Function0<*>, composer: Composer, changed: Int) =
        composeIn(composer) { app.share.ShareOption(modifier, iconRes, labelRes, onClick as () -> Unit) }

    /**
     * The picker's album chip (SettingsContent kind 0, ChipContentLambda restarts it): [text] in [color] on
     * [backgroundColor] (raw colour values), a tap runs [onClick].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(text: String, color: Long, backgroundColor: Long, onClick: Function0<*>, composer: Composer, changed: Int) {
        val scope = composer.startRestartGroup(-1_311_728_146)
        composeIn(scope) {
            Text(
                text,
                Modifier.clip(RoundedCornerShape(8.dp)).background(Color(backgroundColor.toULong()))
                    .border(1.dp, Color(color.toULong()).copy(alpha = 0.4f), RoundedCornerShape(8.dp))
                    .clickable { (onClick as () -> Unit)() }.padding(horizontal = 16.dp, vertical = 6.dp),
                color = Color(color.toULong()),
            )
        }
        scope.endRestartGroup()?.updateScope(app.ui.compose2.ChipContentLambda(text, color, backgroundColor, onClick, changed) as (Composer, Int) -> Unit)
    }

    /**
     * The loader bar (the enhance loading screen; the avatar pack's wait calls it too): its fill is the first commit's
     * app.player.progressUpdateJob over [loaderState] (a LOADING state fills over its totalDuration from its start time,
     * again and again when [infiniteLoop]; FORCE_COMPLETING fills the rest in 300 ms), which hands each new state to
     * [onUpdate].
     */
    @Composable
    @JvmStatic
    fun o(
        modifier: Modifier = Modifier,
        onUpdate: (app.player.LoaderState) -> Unit,
        infiniteLoop: Boolean = false,
        loaderState: app.player.LoaderState,
    ) {
        val progress = androidx.compose.runtime.remember { androidx.compose.animation.core.Animatable(0f) }
        androidx.compose.runtime.LaunchedEffect(loaderState) { app.player.progressUpdateJob(loaderState, progress, infiniteLoop, onUpdate) }
        androidx.compose.material3.LinearProgressIndicator(progress = { progress.value }, modifier = modifier, color = Color.White)
    }

    /**
     * The loader bar in its lowered form (MultiCaseLambda's dialog; ItemLambda restarts it): [defaults]' bits 0 and 2
     * leave the modifier and [infiniteLoop] at their defaults. Its fourth and fifth values (a flag and a time) are
     * passed only at their defaults by its callers, and the bar has no use for them.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun o(
        modifier: Modifier?, onUpdate: Function1<*, *>, infiniteLoop: Boolean, flag: Boolean, time: Long,
        loaderState: app.player.LoaderState, composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        o(
            if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
            onUpdate as (app.player.LoaderState) -> Unit,
            defaults and 4 == 0 && infiniteLoop,
            loaderState,
        )
    }
}
