// Compose animation's AnimatedContent and togetherWith under the shrunk name the lowered code calls.
package n1

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.support.LoweredCalls
import app.support.composeIn

object i_2 {
    /**
     * AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey) { content(it) };
     * a null modifier, alignment or key (their bits in [default]) takes the default; [content] is a lowered
     * (scope, state) lambda.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        targetState: Any?, modifier: Modifier?, transitionSpec: Function1<*, *>, contentAlignment: Alignment?, label: String,
        contentKey: Function1<*, *>?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = composeIn(composer) {
        AnimatedContent(
            targetState, modifier ?: Modifier,
            transitionSpec as AnimatedContentTransitionScope<Any?>.() -> ContentTransform,
            contentAlignment ?: Alignment.TopStart, label, (contentKey ?: { key: Any? -> key }) as (Any?) -> Any?,
        ) { state ->
            LoweredCalls.invoke4(content, this, state, currentComposer, 0)
        }
    }

    /** enter togetherWith exit */
    @JvmStatic
    fun c(enter: EnterTransition, exit: ExitTransition): ContentTransform = enter togetherWith exit
}
