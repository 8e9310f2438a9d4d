@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// The names under which CommonUtils.ScrollableColumnLayout uses compose foundation's snapping, joined to the
// real ones.
package u1

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.snapFlingBehavior
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState

typealias i_2 = TargetedFlingBehavior
typealias o_2 = SnapPosition

/** snapFlingBehavior(snapLayoutInfoProvider, decayAnimationSpec, snapAnimationSpec) */
fun i_2(provider: SnapLayoutInfoProvider, decay: DecayAnimationSpec<Float>, spring: AnimationSpec<Float>): TargetedFlingBehavior =
    snapFlingBehavior(provider, decay, spring)

/** The pager's SnapLayoutInfoProvider(pagerState, pagerSnapDistance, calculateFinalSnappingBound). */
fun d_2(state: PagerState, finalBound: (Float, Float, Float) -> Float, snapDistance: PagerSnapDistance): SnapLayoutInfoProvider =
    SnapLayoutInfoProvider(state, snapDistance, finalBound)

/** SnapPosition.Start */
object m_2 {
    @JvmField
    val a: SnapPosition = SnapPosition.Start
}
