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
): Modifier = with(scope) { Modifier.animateItem(fadeInSpec = fadeInSpec, placementSpec = placementSpec) }

/** The item's modifier with [animation] (what [itemAnimation] gives). */
fun animateItemModifier(scope: LazyItemScope, animation: Modifier): Modifier = Modifier.then(animation)
