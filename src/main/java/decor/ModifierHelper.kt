// A modifier as the lowered code hands it on unchanged (MeFeatureTooltip's text, ComposeBlockLambda's preset preview).
package decor

import androidx.compose.ui.Modifier

object ModifierHelper {
    /** The modifier as the text takes it: the tooltip's text adds nothing to its padding. */
    @JvmStatic
    fun decorate(modifier: Modifier): Modifier = modifier

    /** The modifier as the lowered preset preview hands it on (Modifier.then on the empty modifier: itself). */
    @JvmStatic
    fun wrap(modifier: Modifier): Modifier = modifier
}
