package app.compose.ext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.paywall.screens.BenefitList
import app.paywall.screens.PaywallColumn
import app.paywall.screens.PaywallHeader
import app.paywall.screens.PlanLine
import app.paywall.screens.PurchaseButton
import app.paywall.screens.TrialSwitch
import app.paywall.screens.call
import app.paywall.screens.composeIn
import app.ui.purchase.PaywallBenefits
import tap.photo.boost.restoration.R
import theme.AppColors

/** Composables the paywall entry (ScreenEntry kind 1) draws under this name. */
@Suppress("UNCHECKED_CAST")
object AnimationViews {
    /**
     * Design C ("tiered_remini"): the max plan's benefits, one price line for the chosen plan (the
     * trial's days first while the trial is on), the trial switch while a trial is offered,
     * "See all plans" (the plan sheet) and the button. Restarted by the first commit's app/ui2/SwitchContent, whose
     * name for it is app.compose.render.ComposeRenderer.renderSwitch.
     */
    @JvmStatic
    fun PaywallVariantC(
        trialAvailable: Boolean,
        expanded: Boolean,
        trialOn: Boolean,
        trialSwitchOn: Boolean,
        price: String?,
        trialDays: Int?,
        setExpanded: Function1<*, *>,
        showSheet: Function0<*>,
        onTrialToggle: Function1<*, *>,
        onClose: Function0<*>,
        onPurchase: Function0<*>,
        composer: Composer,
        changed: Int,
    ) {
        val scope = composer.startRestartGroup(1_027_655_318)
        composeIn(scope) {
            DesignC(trialAvailable, trialOn, trialSwitchOn, price, trialDays, showSheet, onTrialToggle, onClose, onPurchase)
        }
        scope.endRestartGroup()?.updateScope(
            app.ui2.SwitchContent(
                trialAvailable, expanded, trialOn, trialSwitchOn, price, trialDays, setExpanded, showSheet, onTrialToggle, onClose,
                onPurchase, changed,
            ) as (Composer, Int) -> Unit,
        )
    }

    @androidx.compose.runtime.Composable
    private fun DesignC(
        trialAvailable: Boolean, trialOn: Boolean, trialSwitchOn: Boolean, price: String?, trialDays: Int?, showSheet: Function0<*>,
        onTrialToggle: Function1<*, *>, onClose: Function0<*>, onPurchase: Function0<*>,
    ) {
        PaywallColumn {
            PaywallHeader(stringResource(R.string.purchase_max_tier_subtitle), closeShown = true, isMax = true, onClose = { onClose() })
            BenefitList(PaywallBenefits.max)
            val priceText = price.orEmpty()
            PlanLine(
                if (trialSwitchOn && trialDays != null) stringResource(R.string.purchase_trial_then_weekly, trialDays, priceText)
                else if (trialOn) stringResource(R.string.purchase_weekly_price_title, priceText)
                else stringResource(R.string.purchase_yearly_price_title, priceText),
            )
            if (trialAvailable) TrialSwitch(trialSwitchOn) { onTrialToggle.call(it) }
            Text(
                stringResource(R.string.purchase_see_all_plans),
                modifier = Modifier.padding(8.dp).clickable { showSheet() },
                color = AppColors.Accent,
            )
            PurchaseButton(trial = trialSwitchOn, onPurchase = { onPurchase() })
        }
    }
    /** The animation view (LottieAnimation): draws [composition] at the progress [progress] reads. */
    @JvmStatic
    fun AnimationView(
        composition: app.lottie.AnimationComposition?,
        progress: Function0<*>,
        modifier: androidx.compose.ui.Modifier,
        outlineMasksAndMattes: Boolean,
        applyOpacityToLayers: Boolean,
        enableMergePaths: Boolean,
        renderMode: Int,
        maintainOriginalImageBounds: Boolean,
        dynamicProperties: Any?,
        clipToCompositionBounds: Boolean,
        fontMap: Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = composeIn(composer) {
        @Suppress("UNCHECKED_CAST")
        com.airbnb.lottie.compose.LottieAnimation(
            composition, { (progress() as Number).toFloat() }, modifier, outlineMasksAndMattes = outlineMasksAndMattes,
            applyOpacityToLayers = applyOpacityToLayers, enableMergePaths = enableMergePaths,
            renderMode = com.airbnb.lottie.RenderMode.entries[renderMode],
            maintainOriginalImageBounds = maintainOriginalImageBounds,
            dynamicProperties = dynamicProperties as com.airbnb.lottie.compose.LottieDynamicProperties?,
            clipToCompositionBounds = clipToCompositionBounds, fontMap = fontMap as Map<String, android.graphics.Typeface>?,
        )
    }
}
