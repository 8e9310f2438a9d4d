// Compose foundation's column measure policy under the shrunk name the lowered columns call.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package C

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object y_2 {
    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        app.support.composeValue(composer) { columnMeasurePolicy(arrangement, alignment) }
}
