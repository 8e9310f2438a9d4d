// Compose foundation's Box measure policy as the lowered Box layouts call it (BoxKt.measurePolicy).
package layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object BoxKt {
    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        BoxLayout.measurePolicy(alignment, propagateMinConstraints)
}
