package app.ui.helpers

import androidx.compose.material.Divider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.support.colorOf
import app.support.composeIn

/** Shared composables the lowered lists call by these names. */
object SharedUtils {
    /** A divider line: colour packed; default bit 2 leaves the thickness at 1dp, bit 3 the start indent at 0. */
    @JvmStatic
    fun divider(modifier: Modifier, color: Long, thickness: Float, startIndent: Float, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) {
            Divider(
                modifier, colorOf(color), if (defaults and 4 != 0) 1.dp else thickness.dp,
                if (defaults and 8 != 0) 0.dp else startIndent.dp,
            )
        }
}
