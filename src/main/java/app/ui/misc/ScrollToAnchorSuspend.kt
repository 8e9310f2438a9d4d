/*
 * Suspending body that scrolls a list. With an anchor item, it animates so the item's center meets
 * the viewport's center; without one, it jumps via scrollToItem with targetOffset. It is a
 * hand-written state machine in which label records which suspending call is pending, so a resume
 * lands in the matching branch.
 */
package app.ui.misc

import animation.AnimationSpecs
import concurrent.TaskScope
import coroutines.SuspendLambda
import lists.ListItemInfo
import lists.ListState
import scrolling.ScrollExtensions
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ScrollToAnchorSuspend(private val anchor: ListItemInfo?,
                            private val listState: ListState,
                            private val targetOffset: Int,
                            completion: Continuation<*>?) :
    SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /**
     * 0 before the first run, 1 once the animated scroll has started, and 2 once scrollToItem has
     * started.
     */
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return ScrollToAnchorSuspend(anchor, listState, targetOffset, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TaskScope, p2 as Continuation<*>) as ScrollToAnchorSuspend)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val anchor = this.anchor
                when (anchor) {
                    null -> {
                        // label is set before the call, so that if it suspends, the later resume
                        // takes branch 2 instead of starting the scroll again.
                        label = 2
                        if (ListState.scrollToItem(listState, targetOffset, this) == suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        // Scroll so that the anchor item is centered in the viewport
                        val containerCenter = listState.layoutInfo().viewportSize / 2
                        val itemStart = anchor.offset
                        // Example: a viewport of 1000 gives a center of 500, and an item at offset
                        // 300 with size 200 gives 100 + 300 - 500 = -100, so the list scrolls back
                        // by 100. Integer division drops half-pixels first, so a viewport of 999
                        // gives 499.
                        val scrollToOffset = (anchor.size / 2 + itemStart - containerCenter).toFloat()
                        label = 1
                        if (ScrollExtensions.animateScrollBy(listState, scrollToOffset,
                                AnimationSpecs.defaultSpec(0f, null, 7), this) == suspended) {
                            return suspended
                        }
                    }
                }
            }
            // Resumed branches only rethrow a failed result; on success they fall through to
            // return Unit.
            1 -> result.getOrThrow()
            2 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
