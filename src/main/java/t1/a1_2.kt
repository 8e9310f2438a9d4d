/*
 * Tracks one pointer gesture for node a. It switches the current state f between holders that are
 * reused per kind, feeds pointer samples into a velocity tracker, and sends smoothed movement
 * deltas to the node. f must run before e or d: it creates the tracker, zeroes the accumulated
 * distance l and clears the delta ring. e then handles each move, adding the distance travelled to
 * l and averaging the last three deltas before dispatching them.
 */
package t1

import kotlin.math.abs

class a1_2(val a: n0_2) {
    var b: v0_2? = null
    var c: y0_2? = null
    var d: x0_2? = null
    var e: w0_2? = null
    var f: w2_2? = null
    var g: gv.b_2? = null
    var i: androidx.recyclerview.widget.c_2? = null

    // Last known position, packed; starts unspecified (both coordinates NaN)
    var h: Long = 9205357640488583168L
    val j: lr.m_2 = lr.m_2().apply {
        a = ArrayList()
    }
    val k: lr.m_2 = lr.m_2().apply {
        a = ArrayList()
    }
    var l: Long = 0L

    /**
     * The cached holder is created once and reset on every call, so flags from an earlier gesture
     * do not carry over.
     */
    fun a() {
        val state = b ?: v0_2().also {
            it.b = u0_2.NotInitialized
            it.c = false
            b = it
        }
        state.b = u0_2.NotInitialized
        state.c = false
        f = state
    }

    fun b(
        pointer: f4.b_2,
        time: Long,
        tracker: androidx.recyclerview.widget.c_2
    ) {
        // Each state kind is cached in its own field (b, e, d), so switching f between kinds
        // allocates at most once per kind.
        val state = e ?: w0_2().also {
            it.b = null
            it.c = Long.MAX_VALUE
            e = it
        }
        state.b = pointer
        state.c = time
        tracker.b = 0L
        f = state
    }

    fun c(
        pointer: f4.b_2,
        time: Long,
        offset: Long = 0L
    ) {
        val node = a
        val state = d ?: x0_2().also {
            it.b = null
            it.c = Long.MAX_VALUE
            it.d = false
            d = it
        }
        state.b = pointer
        state.c = time
        // On first use a new tracker is built from node.q and 2, so offset is only applied on
        // later calls.
        val tracker = i
        if (tracker == null) {
            i = androidx.recyclerview.widget.c_2(node.q, 2)
        } else {
            tracker.c = node.q
            tracker.b = offset
        }
        state.d = false
        f = state
    }

    fun d(): gv.b_2 {
        return g ?: throw IllegalArgumentException(
            "Velocity Tracker not initialized."
        )
    }

    fun e(
        pointer: f4.b_2,
        event: f4.a_2,
        delta: Long
    ) {
        val node = a
        val position = o4.l_2.s(node).I(0L)
        // Distance is added only when a previous position exists and the position has changed, so
        // the first call after a reset only records h.
        if (!u3.b_2.c(h, 9205357640488583168L) && !u3.b_2.c(position, h)) {
            val moved = u3.b_2.g(position, h)
            l = u3.b_2.h(l, moved)
        }
        h = position

        val orientation = node.q!!
        p0.a
        // delta holds two float bit patterns, the high 32 bits and the low 32 bits, and only the
        // component along the node's orientation is tested here.
        val axisDelta = Float.fromBits(
            (if (orientation == l1_2.Vertical) delta and 0xFFFFFFFFL else delta shr 32).toInt()
        )

        // Movement of 2 or less along the axis is dropped completely: no velocity sample, no ring
        // entry and no event.
        if (abs(axisDelta) > 2.0f) {
            w2_2.a(d(), pointer, node.q, event, j, l)
            // Ring buffer of the last three deltas
            val ring = k
            val samples = ring.a
            // Example: after deltas d1, d2 and d3 the list is full and the index is 0; d4
            // overwrites slot 0 and the index becomes 1, so the average covers d4, d2 and d3.
            if (samples.size == 3) {
                samples[ring.b++] = u3.b_2(delta)
            } else {
                samples.add(u3.b_2(delta))
            }
            if (ring.b == 3) {
                ring.b = 0
            }
            val averageX = samples.map {
                Float.fromBits(((it as u3.b_2).a shr 32).toInt())
            }.average().toFloat()
            val averageY = samples.map {
                Float.fromBits(((it as u3.b_2).a and 0xFFFFFFFFL).toInt())
            }.average().toFloat()
            // The two averages are packed back into the same layout as delta before being sent to
            // the node.
            val averaged = (averageX.toRawBits().toLong() shl 32) or
                (averageY.toRawBits().toLong() and 0xFFFFFFFFL)
            node.a1(t_2(averaged, true))
        }
    }

    fun f(
        trackedPointer: f4.b_2,
        currentPointer: f4.b_2,
        event: f4.a_2,
        start: Long
    ) {
        // The tracker is created once, with 5, and kept across gestures, while l is zeroed before
        // the first sample is added.
        if (g == null) {
            g = gv.b_2(5)
        }
        l = 0L
        val tracker = d()
        val node = a
        w2_2.a(tracker, trackedPointer, node.q, event, j, l)
        val delta = u3.b_2.g(w2_2.k(currentPointer, node.q, event), start)
        // h is refreshed only when node.r accepts, but the ring is cleared either way, so e never
        // averages in samples from an earlier gesture.
        if (node.r(i4.e0_2(1))) {
            h = o4.l_2.s(node).I(0L)
            node.a1(u_2(delta))
        }
        k.b = 0
        k.a.clear()
    }
}
