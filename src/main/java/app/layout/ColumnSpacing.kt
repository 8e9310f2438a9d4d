// Compose foundation's padding and spacer under the names the lowered layouts call, each a
// one-line call of the real one (sizes in dp).
package app.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ColumnSpacing {
    @JvmStatic
    fun padding(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** padding(horizontal, vertical). */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = x1.d_2.w(modifier, horizontal, vertical)

    /** padding(horizontal, vertical); mask bit 1 leaves horizontal at 0, bit 2 vertical. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        x1.d_2.x(modifier, horizontal, vertical, mask)

    /** padding(start, top, end, bottom); mask bit n leaves the n-th side at 0. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        x1.d_2.z(modifier, start, top, end, bottom, mask)

    @JvmStatic
    fun paddingFrom(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        x1.d_2.x(modifier, horizontal, vertical, mask)

    @JvmStatic
    fun paddingWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        x1.d_2.z(modifier, start, top, end, bottom, mask)

    /** Spacer(modifier). */
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = x1.d_2.e(composer, modifier)

    /** padding(horizontal, vertical), as ToggleGroupContent calls it. */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = x1.d_2.w(modifier, horizontal, vertical)

    @JvmStatic
    fun paddingDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        x1.d_2.z(modifier, start, top, end, bottom, mask)

    @JvmStatic
    fun paddingSymmetricDefaults(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        x1.d_2.x(modifier, horizontal, vertical, mask)
}
