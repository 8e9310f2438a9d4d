package pager

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring

/** A Compose pager's animated scroll under the name the showcase's AutoScrollCoroutine calls. */
object PagerScrolling {
    suspend fun animateScrollToPage(
        state: PagerState, page: Int, pageOffsetFraction: Float = 0f, animationSpec: AnimationSpec<Float> = spring(),
    ) = state.animateScrollToPage(page, pageOffsetFraction, animationSpec)
}
