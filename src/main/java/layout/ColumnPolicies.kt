// Compose foundation's Column measure policy as the lowered Column layouts call it.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object ColumnPolicies {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        x1.v_2.a(arrangement, alignment, composer, changed)

    /** The same policy, under the name the panel lambdas call. */
    @JvmStatic
    fun rememberColumnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        measurePolicy(arrangement, alignment, composer, changed)

    /** The same policy, under the name SharedUtils calls. */
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        measurePolicy(arrangement, alignment, composer, changed)
}
