// Compose foundation's Box measure policy as the lowered home tool tiles call it (BoxLayoutKt.boxPolicy).
package boxlayout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object BoxLayoutKt {
    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        layout.BoxLayout.measurePolicy(alignment, propagateMinConstraints)
}
