@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// The pager's final snapping bound (compose foundation's calculateFinalSnappingBound, at the default positional
// threshold of half a page) as the snap layout of CommonUtils.ScrollableColumnLayout's fling holds it.
package app.layout

import androidx.compose.foundation.gestures.snapping.calculateFinalSnappingBound
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.unit.LayoutDirection

class n_2(private val kind: Int, private val state: PagerState, private val layoutDirection: LayoutDirection) :
    (Float, Float, Float) -> Float {
    override fun invoke(velocity: Float, lowerBound: Float, upperBound: Float): Float =
        calculateFinalSnappingBound(state, layoutDirection, 0.5f, velocity, lowerBound, upperBound)
}
