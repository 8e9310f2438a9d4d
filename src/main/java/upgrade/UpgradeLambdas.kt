// The lambdas of the upgrade to max (ComposeScreenHelpers.UpgradeScreen, PeriodSwitch, BenefitRow): its
// taps, the period switch's thumb offset, and each composable's restart.
package upgrade

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.dispatch.ComposeRuntime
import app.support.composeIn
import benefits.Benefit
import com.bumptech.glide.ComposeScreenHelpers
import tap.photo.boost.restoration.R

/**
 * A tap of the upgrade screens, by [kind]: 4 is the close button (content: the close image, a tap runs
 * [onClick]); any other kind (5 terms, 6 privacy policy, 29 a preset card) is a composed modifier whose tap
 * runs [onClick].
 */
class IndexedClickLambda(private val kind: Int, private val onClick: () -> Unit) :
    (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any?, kotlin.jvm.internal.FunctionBase<Any?> {
    /** Kind 4 is content (composer, changed), any other kind a composed modifier (modifier, composer, changed). */
    override val arity: Int get() = if (kind == 4) 2 else 3

    override fun invoke(composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer) {
            Image(
                painterResource(R.drawable.purchase_close),
                contentDescription = stringResource(R.string.purchase_upgrade_close),
                modifier = Modifier.size(32.dp).clickable(onClick = onClick),
            )
        }
        return Unit
    }

    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? = (modifier as Modifier).clickable(onClick = onClick)
}

/** A cell of the period switch (composed modifier): while [enabled], a tap hands [isWeekly] to [onToggle]. */
class PeriodClick(
    private val interactionSource: MutableInteractionSource,
    private val enabled: Boolean,
    private val onToggle: Function1<*, *>,
    private val isWeekly: Boolean,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? =
        (modifier as Modifier).clickable(interactionSource, null, enabled) { (onToggle as (Boolean) -> Unit).invoke(isWeekly) }
}

/** The period switch's thumb offset: [offset]'s pixels along x. */
class ThumbOffset(private val offset: State<*>, private val kind: Int) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = IntOffset((offset.value as Number).toInt(), 0)
}

/** PeriodSwitch's restart. */
class PeriodSwitchRestart(
    private val modifier: Modifier, private val isWeeklySelected: Boolean, private val onToggle: Function1<*, *>,
    private val changed: Int, private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ComposeScreenHelpers.PeriodSwitch(modifier, isWeeklySelected, onToggle, composer as Composer, ComposeRuntime.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** BenefitRow's restart. */
class BenefitRowRestart(private val benefit: Benefit, private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ComposeScreenHelpers.BenefitRow(benefit, composer as Composer, ComposeRuntime.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** UpgradeScreen's restart. */
class UpgradeScreenRestart(
    private val showBackButton: Boolean, private val isWeeklySelected: Boolean, private val price: String?,
    private val onPeriodChange: Function1<*, *>, private val onTermsClick: () -> Unit, private val onPrivacyPolicyClick: () -> Unit,
    private val onBackClick: () -> Unit, private val onContinueClick: () -> Unit, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ComposeScreenHelpers.UpgradeScreen(
            showBackButton, isWeeklySelected, price, onPeriodChange, onTermsClick, onPrivacyPolicyClick, onBackClick, onContinueClick,
            composer as Composer, ComposeRuntime.updateChangedFlags(changed or 1),
        )
        return Unit
    }
}
