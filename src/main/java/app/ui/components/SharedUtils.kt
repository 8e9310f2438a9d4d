package app.ui.components

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import benefits.Benefit
import app.support.composeIn
import app.ui.purchase.BenefitRow
import app.ui2.NavigationContent
import app.ui2.PurchaseBenefit
import app.ui2.ToggleContent
import theme.AppColors

/** The paywall's switch and benefit row, as the first commit's restart lambdas (app/ui2) call them. */
@Suppress("UNCHECKED_CAST")
object SharedUtils {
    /** The on/off switch (the trial's), composed in [composer]; restarted by the first commit's ToggleContent kind 1. */
    @JvmStatic
    fun AnimatedToggleSwitch(modifier: Modifier, checked: Boolean, onToggle: Function1<Boolean, Unit>, composer: Composer, changed: Int) {
        val scope = composer.startRestartGroup(-1_265_473_910)
        composeIn(scope) {
            Switch(checked, onToggle, modifier, colors = SwitchDefaults.colors(checkedTrackColor = AppColors.Accent))
        }
        scope.endRestartGroup()?.updateScope(ToggleContent(modifier, checked, onToggle, changed, 1) as (Composer, Int) -> Unit)
    }

    /**
     * A benefit's row, composed in [composer]: the first commit's BenefitRow (app.ui.purchase) over its icon and text.
     * Restarted by the first commit's NavigationContent kind 1.
     */
    @JvmStatic
    fun FeatureItem(benefit: PurchaseBenefit, composer: Composer, changed: Int) {
        val scope = composer.startRestartGroup(1_782_334_051)
        composeIn(scope) { BenefitRow(Benefit(benefit.text, benefit.image)) }
        scope.endRestartGroup()?.updateScope(NavigationContent(benefit, changed, 1) as (Composer, Int) -> Unit)
    }
}
