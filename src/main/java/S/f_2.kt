package S

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec

/** The ripple state layer's default tween (15 ms, linear), under the name DispatchingCollector kind 9 reads. */
object f_2 {
    @JvmField
    val a: TweenSpec<Float> = TweenSpec(durationMillis = 15, easing = LinearEasing)
}
