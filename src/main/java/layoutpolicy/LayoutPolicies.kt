// Compose foundation's arrangements and Box / Row measure policies under the names the lowered lists call.
package layoutpolicy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import layout.BoxLayout

object Arrangements {
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
}

object BoxPolicies {
    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        BoxLayout.measurePolicy(alignment, propagateMinConstraints)
}

object RowPolicies {
    @JvmStatic
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        x1.l1_2.a(arrangement, alignment, composer, changed)
}
