// Compose animation's easing curves under the shrunk name the lowered code reads.
package o1

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing

object x_2 {
    /** FastOutSlowInEasing */
    @JvmField
    val a: Easing = FastOutSlowInEasing

    /** LinearEasing */
    @JvmField
    val d: Easing = LinearEasing
}
