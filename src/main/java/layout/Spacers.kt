package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Spacer(modifier) as SharedUtils calls it. */
object Spacers {
    @JvmStatic
    fun Spacer(composer: Composer, modifier: Modifier) = Paddings.spacer(composer, modifier)
}
