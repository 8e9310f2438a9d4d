// Compose foundation's Box measure policy as the lowered Box layouts call it (BoxLayoutKt.measurePolicy).
package app.ui.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object BoxLayoutKt {
    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        layout.BoxLayout.measurePolicy(alignment, propagateMinConstraints)

    /** The same policy, under the name ComposeBlockLambda calls. */
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = measurePolicy(alignment, propagateMinConstraints)
}
