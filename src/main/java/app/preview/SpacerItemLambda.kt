/*
 * Emits an 8-high spacer as a pager item. Two shared instances exist, and both variant branches do
 * the same thing.
 */
package app.preview

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.mescreen.pager.PagerItemScope
import app.spacing.ColumnSpacing
import app.spacing.SizeModifiers
import kotlin.jvm.functions.Function3

class SpacerItemLambda(val variant: Int) : Function3<PagerItemScope, Composer, Int, Unit> {

    private fun invoke2(item: PagerItemScope, composer: Composer, changed: Int) {
        when (this.variant) {
            0 ->
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ColumnSpacing.spacer(composer, SizeModifiers.height(Modifier, 8.0f))
                }
            else ->
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ColumnSpacing.spacer(composer, SizeModifiers.height(Modifier, 8.0f))
                }
        }
    }

    override fun invoke(item: PagerItemScope, composer: Composer, changed: Int) {
        invoke2(item, composer, changed)
    }

    /**
     * These shared instances let callers reuse one lambda per variant instead of allocating a new
     * one.
     */
    companion object {
        @JvmField
        val firstSpacer = SpacerItemLambda(0)

        @JvmField
        val secondSpacer = SpacerItemLambda(1)
    }
}
