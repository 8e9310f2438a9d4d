// Compose animation's animateFloatAsState under the shrunk name the lowered code calls.
package o1

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.home.compose.composedValue

object e_2 {
    /** animateFloatAsState(targetValue, animationSpec, label = label) */
    @JvmStatic
    fun b(targetValue: Float, animationSpec: AnimationSpec<Float>, label: String, composer: Composer, changed: Int, mask: Int): State<Float> =
        composedValue(composer) { animateFloatAsState(targetValue, animationSpec, label = label) }
}
