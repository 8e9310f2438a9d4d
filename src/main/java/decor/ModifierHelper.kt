// A text's modifier as the lowered home tooltip hands it on (MeFeatureTooltip).
package decor

import androidx.compose.ui.Modifier

object ModifierHelper {
    /** The modifier as the text takes it: the tooltip's text adds nothing to its padding. */
    @JvmStatic
    fun decorate(modifier: Modifier): Modifier = modifier
}
