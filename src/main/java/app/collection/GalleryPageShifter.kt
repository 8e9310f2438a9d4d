/*
 * A hand-written suspend-lambda state machine that scrolls the pager one page away from its
 * current page. `invoke` builds a fresh copy through `create` and runs `invokeSuspend` on that
 * copy. `label` records whether the scroll call has already been issued. If the scroll suspends,
 * the coroutine machinery re-enters `invokeSuspend` with `label` set to 1 and finishes with
 * `Unit`. The three `direction` branches differ only in the sign of the page step.
 */
package app.collection

import app.dispatch.q1_2
import app.layout.c_2
import app.layout.e0_2
import mn.j_2
import oq.z_2

// direction 1 scrolls to the next page, 0 and 2 to the previous one
class GalleryPageShifter(val pagerController: c_2, completion: kn.a_2?, val direction: Int) :
    j_2(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 means not started and 1 means the scroll call was issued. Any other value makes
     * `invokeSuspend` throw `IllegalStateException`.
     */
    var label = 0

    /**
     * `value` is ignored. The copy receives the same controller and direction, and a fresh `label`
     * of 0.
     */
    override fun create(value: Any?, completion: kn.a_2): kn.a_2 {
        return when (direction) {
            0 -> GalleryPageShifter(pagerController, completion, 0)
            1 -> GalleryPageShifter(pagerController, completion, 1)
            else -> GalleryPageShifter(pagerController, completion, 2)
        }
    }

    /**
     * The work always runs on a new instance, never on `this`, so each launch starts from `label`
     * 0.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as z_2
        val continuation = completion as kn.a_2
        return when (direction) {
            0 -> (create(coroutineScope, continuation) as GalleryPageShifter).invokeSuspend(Unit)
            1 -> (create(coroutineScope, continuation) as GalleryPageShifter).invokeSuspend(Unit)
            else -> (create(coroutineScope, continuation) as GalleryPageShifter).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (direction) {
            0 -> {
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                val currentLabel = label
                // This is the resume path: the result goes through `qr.d_2.D0`, and then the body
                // returns `Unit` without scrolling again.
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    qr.d_2.D0(result)
                } else {
                    qr.d_2.D0(result)
                    val pager: e0_2 = pagerController
                    // The target is the current page minus one, so current page 3 gives 2. There
                    // is no lower bound here, so page 0 passes -1 to `t`.
                    val newPage = (pager.d.d as q1_2).h() - 1
                    // `label` is set before the call so that a resumption after suspension takes
                    // the resume path instead of scrolling twice.
                    label = 1
                    // If `t` returns the suspended marker, the marker is passed up and the
                    // coroutine resumes here later. Otherwise the scroll finished synchronously
                    // and `Unit` is returned.
                    if (e0_2.t(pager, newPage, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    qr.d_2.D0(result)
                } else {
                    qr.d_2.D0(result)
                    val pager: e0_2 = pagerController
                    // The target is the current page plus one, so current page 3 gives 4. No upper
                    // bound is checked before calling `t`.
                    val newPage = (pager.d.d as q1_2).h() + 1
                    label = 1
                    if (e0_2.t(pager, newPage, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    qr.d_2.D0(result)
                } else {
                    qr.d_2.D0(result)
                    val pager: e0_2 = pagerController
                    // Same step as direction 0, one page back.
                    val newPage = (pager.d.d as q1_2).h() - 1
                    label = 1
                    if (e0_2.t(pager, newPage, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
