// Material 3's tooltip defaults under the name home's lowered tooltip (MultiCaseLambda case 4) reads them by.
package T

import androidx.compose.material3.TooltipDefaults
import androidx.compose.ui.unit.DpSize

object i0_2 {
    /** The plain tooltip's caret size (TooltipDefaults.caretSize). */
    val a: DpSize = TooltipDefaults.caretSize
}
