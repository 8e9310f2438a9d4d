package app.gesture

import app.density.Distance

/**
 * A scrollable's fling as the lowered fling step (VideoTrimmerSuspendLambda kind 1, the scrolling logic's fling) runs
 * it: the nested-scroll parents get their share before and after ([nestedScrollDispatcher]), the scrollable flings
 * with the rest ([doFlingAnimation], which gives back the velocity it did not use).
 */
interface ScrollState {
    val nestedScrollDispatcher: FlingDispatcher

    suspend fun doFlingAnimation(available: Float): Distance

    /** The nested-scroll parents' part of a fling: what each consumed. */
    interface FlingDispatcher {
        suspend fun dispatchPreFling(available: Float): Distance

        suspend fun dispatchPostFling(consumed: Float, available: Float): Distance
    }
}
