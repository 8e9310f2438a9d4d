package transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavBackStackEntry

/** The scope a destination's transitions are built in: from the entry below to the one on top. */
typealias NavEntry = AnimatedContentTransitionScope<NavBackStackEntry>

/** A slide: where the content is (for its size) off the screen, and how it moves. */
class SlideSpec(val slideOffset: Function1<*, *>, val animationSpec: FiniteAnimationSpec<IntOffset>)

/** A transition's parts (only the slide is used here); [defaults] is the compiler's mask. */
class TransitionData(
    val fade: Any?,
    val slide: SlideSpec?,
    val changeSize: Any?,
    val scale: Any?,
    val effects: Any?,
    val defaults: Int,
)

/** The enter transition [data] describes. */
@Suppress("UNCHECKED_CAST")
fun EnterTransition(data: TransitionData): EnterTransition {
    val slide = data.slide ?: return EnterTransition.None
    return slideIn(slide.animationSpec, slide.slideOffset as (IntSize) -> IntOffset)
}

/** The exit transition [data] describes. */
@Suppress("UNCHECKED_CAST")
fun ExitTransition(data: TransitionData): ExitTransition {
    val slide = data.slide ?: return ExitTransition.None
    return slideOut(slide.animationSpec, slide.slideOffset as (IntSize) -> IntOffset)
}

/** The slide directions of a screen within its container. */
enum class SlideDirection { START, END }

/** A slide of the screen towards [direction] in [scope]'s container (content slides along the width). */
class SlideInOut(val direction: SlideDirection, val scope: NavEntry) {
    constructor(scope: NavEntry, direction: SlideDirection) : this(direction, scope)
}

/** The default transitions. */
object AnimationConfigs {
    /** A fade in ([defaults]: the compiler's mask; both parameters default). */
    @JvmStatic
    fun defaultEnter(spec: Any?, defaults: Int): EnterTransition = fadeIn()

    /** A fade out. */
    @JvmStatic
    fun defaultExit(spec: Any?, defaults: Int): ExitTransition = fadeOut()
}
