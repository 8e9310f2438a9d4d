// Compose foundation's Box measure policy under the name the trimmer's time label (StatusLabelContent) calls.
package app.foundation

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object BoxLayoutKt {
    @JvmStatic
    fun rememberBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        app.ui.layout.BoxLayoutKt.measurePolicy(alignment, propagateMinConstraints)
}
