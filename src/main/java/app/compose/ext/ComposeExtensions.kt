package app.compose.ext

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.paywall.screens.BenefitList
import app.paywall.screens.PaywallColumn
import app.paywall.screens.PaywallHeader
import app.paywall.screens.TrialSwitch
import app.paywall.screens.call
import app.paywall.screens.composeIn
import app.purchase.PurchaseTextContent
import app.ui.purchase.PaywallBenefits
import app.ui.purchase.PeriodOptions
import tap.photo.boost.restoration.R
import theme.AppColors

/** Composables the paywall entry (ScreenEntry kind 1) draws under this name. */
@Suppress("UNCHECKED_CAST")
object ComposeExtensions {
    /**
     * Design B ("tiered_photoroom"): the max plan's benefits; collapsed, only the chosen plan and
     * "See all plans"; expanded, both plans with the trial's days, the trial switch and the button.
     * Restarted by the first commit's app/ui2/TextFieldContent, whose name for it is AppUtils.TierPickerScreen.
     */
    @JvmStatic
    fun PaywallVariantB(
        expanded: Boolean,
        trialOn: Boolean,
        trialPrice: String,
        mainPrice: String,
        weeklyPrice: String,
        trialDays: Int?,
        setExpanded: Function1<*, *>,
        onTrialToggle: Function1<*, *>,
        onClose: Function0<*>,
        onPurchase: Function0<*>,
        composer: Composer,
        changed: Int,
    ) {
        val scope = composer.startRestartGroup(-1_578_913_402)
        composeIn(scope) { DesignB(expanded, trialOn, trialPrice, mainPrice, weeklyPrice, trialDays, setExpanded, onTrialToggle, onClose, onPurchase) }
        scope.endRestartGroup()?.updateScope(
            app.ui2.TextFieldContent(
                expanded, trialOn, trialPrice, mainPrice, weeklyPrice, trialDays, setExpanded, onTrialToggle, onClose, onPurchase, changed,
            ) as (Composer, Int) -> Unit,
        )
    }

    @Composable
    private fun DesignB(
        expanded: Boolean, trialOn: Boolean, trialPrice: String, mainPrice: String, weeklyPrice: String, trialDays: Int?,
        setExpanded: Function1<*, *>, onTrialToggle: Function1<*, *>, onClose: Function0<*>, onPurchase: Function0<*>,
    ) {
        PaywallColumn {
            PaywallHeader(stringResource(R.string.purchase_max_tier_subtitle), closeShown = true, isMax = true, onClose = { onClose() })
            // The benefits' title is the first commit's PurchaseTextContent, shown while the plans are expanded.
            @Suppress("UNCHECKED_CAST")
            AnimatedVisibility(visible = expanded, content = PurchaseTextContent as @Composable AnimatedVisibilityScope.() -> Unit)
            BenefitList(PaywallBenefits.max)
            if (expanded) {
                PeriodOptions(
                    isWeeklySelected = trialOn,
                    weeklyPeriodPriceText = trialPrice,
                    yearlyPeriodPriceText = mainPrice,
                    yearlyPeriodWeeklyPriceText = weeklyPrice,
                    freeTrialDays = trialDays,
                    onPeriodChange = { onTrialToggle.call(it) },
                    onContinueClick = { onPurchase() },
                )
                TrialSwitch(trialOn) { onTrialToggle.call(it) }
            } else {
                PeriodOptions(
                    isWeeklySelected = trialOn,
                    weeklyPeriodPriceText = trialPrice,
                    yearlyPeriodPriceText = mainPrice,
                    yearlyPeriodWeeklyPriceText = weeklyPrice,
                    freeTrialDays = trialDays,
                    onPeriodChange = { onTrialToggle.call(it) },
                    onContinueClick = { onPurchase() },
                    onlySelected = true,
                )
                Text(
                    stringResource(R.string.purchase_see_all_plans),
                    modifier = Modifier.padding(bottom = 16.dp).clickable { setExpanded.call(true) },
                    color = AppColors.Accent,
                )
            }
        }
    }
    /** The entry's saved result under [key] ([default] until it is set), as a flow. */
    @JvmStatic
    fun savedResult(entry: androidx.navigation.NavBackStackEntry, key: String, default: Any?): kotlinx.coroutines.flow.StateFlow<Any?> =
        entry.savedStateHandle.getStateFlow(key, default)

    /** The composition's progress while [isPlaying] (animateLottieCompositionAsState). */
    @JvmStatic
    fun animateComposition(
        composition: app.lottie.AnimationComposition?,
        isPlaying: Boolean,
        restartOnPlay: Boolean,
        iterations: Int,
        composer: Composer,
        changed: Int,
    ): app.lottie.AnimationProgress = app.support.composeValue(composer) {
        com.airbnb.lottie.compose.animateLottieCompositionAsState(composition, isPlaying, restartOnPlay, iterations = iterations)
    }
}
