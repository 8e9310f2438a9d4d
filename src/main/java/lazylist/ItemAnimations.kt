package lazylist

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

/** A lazy item's appearance and placement animation (LazyItemScope.animateItem); [mask] is the lowered defaults mask. */
fun itemAnimation(
    scope: LazyItemScope,
    fadeInSpec: FiniteAnimationSpec<Float>?,
    placementSpec: FiniteAnimationSpec<IntOffset>?,
    mask: Int,
): Modifier = with(scope) {
    when {
        (mask and 1) != 0 && (mask and 2) != 0 -> Modifier.animateItem()
        (mask and 1) != 0 -> Modifier.animateItem(placementSpec = placementSpec)
        (mask and 2) != 0 -> Modifier.animateItem(fadeInSpec = fadeInSpec)
        else -> Modifier.animateItem(fadeInSpec = fadeInSpec, placementSpec = placementSpec)
    }
}

/** The item's modifier with [animation] (what [itemAnimation] gives). */
fun animateItemModifier(scope: LazyItemScope, animation: Modifier): Modifier = Modifier.then(animation)
