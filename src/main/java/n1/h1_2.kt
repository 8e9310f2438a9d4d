// Compose animation's rememberSplineBasedDecay under the shrunk name the lowered pager calls.
package n1

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composer
import app.support.composeValue

object h1_2 {
    @JvmStatic
    fun a(composer: Composer): DecayAnimationSpec<Float> = composeValue(composer) { rememberSplineBasedDecay() }
}
