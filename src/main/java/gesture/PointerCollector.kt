/*
 * Follows one pointer through a gesture. v2_2.b gives the first pointer, which goes to onPointer.
 * Each event read from input then re-selects that pointer by id, or takes the first pointer in the
 * list if the id is gone. Pointer lists go to onPointerList only while changedRef.a is true;
 * changedRef is handed to j0_2 in the b0_2.w call, so its value is set outside this loop. The call
 * returns after onEnd receives the last tracked pointer.
 */
package gesture

import i4.m_2
import i4.n0_2
import i4.t_2
import i4.u_2

import kotlin.jvm.internal.a0_2

import oq.b0_2
import oq.z_2

import app.boost.coroutine.j0_2

import app.gesture.v2_2

class PointerCollector(
    private val pointerInput: m_2,
    private val onPointer: (pointer: u_2) -> Unit,
    private val coroutineScope: z_2,
    private val onPointerList: (pointerList: List<u_2>) -> Unit,
    private val onEnd: (pointer: u_2) -> Unit
) {
    suspend operator fun invoke(input: n0_2) {
        var pointer = v2_2.b(input, true, pointerInput)
        onPointer(pointer)
        // The id is carried across iterations so the same pointer is chosen again from each new
        // list.
        var pointerId = pointer.a
        // flag handed to the launched job; pointer lists are forwarded only while it is set
        val changedRef = a0_2(0)
        b0_2.w(coroutineScope, null, null, j0_2(11, changedRef, null), 3)
        while (true) {
            val event = input.b(pointerInput)
            val pointerList = event.a
            // An empty list also passes this check, so the loop ends before first() below could be
            // called on an empty list.
            if (pointerList.none { it.d }) {
                onEnd(pointer)
                return
            }
            pointer = pointerList.firstOrNull { t_2.e(it.a, pointerId) } ?: pointerList.first()
            pointerId = pointer.a
            if (changedRef.a) {
                onPointerList(pointerList)
            }
        }
    }
}
