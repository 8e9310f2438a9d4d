/*
 * Turns multi-pointer events into pan, zoom and rotation changes. While still inside the touch
 * slop, changes from each event are summed into pan, zoom and rotation. Once any of those motions
 * exceeds the slop, each later event with a nonzero change builds g_2 from the previous centroid,
 * the three changes, the main pointer and the list, and hands it to b0_2.w with gestureHandler.d;
 * mainPointer.a() is then called. A canceled event, or a list with no pointer whose d is set,
 * sends the main pointer to onEnd and returns.
 */
package gesture

import i4.m_2
import i4.n0_2
import i4.t_2
import i4.u_2

import kotlin.math.PI
import kotlin.math.abs

import ll.g_2
import ll.h_2

import oq.b0_2

import app.gesture.v2_2
import app.gesture.w2_2

import u3.b_2

class TransformGestureDetector(
    private val pointerInput: m_2,
    private val onChange: (pointer: u_2) -> Unit,
    private val gestureHandler: h_2,
    private val onEnd: (pointer: u_2) -> Unit
) {
    suspend operator fun invoke(input: n0_2) {
        val touchSlop = input.g().f()
        // Zoom starts at 1 because it is multiplied, while rotation and pan start at 0 because
        // they are added.
        var rotation = 0f
        var zoom = 1f
        var pan = 0L
        var pastTouchSlop = false
        var lockedToPanZoom = false
        var mainPointer = v2_2.b(input, false, pointerInput)
        onChange(mainPointer)
        var pointerId = mainPointer.a
        while (true) {
            val event = input.b(pointerInput)
            val pointerList = event.a
            // On a canceled event the block below is skipped, so onEnd receives the main pointer
            // from the previous event.
            val canceled = pointerList.any { it.b() }
            if (!canceled) {
                mainPointer = pointerList.firstOrNull { t_2.e(it.a, pointerId) } ?: pointerList.first()
                pointerId = mainPointer.a
                val currentSize = w2_2.i(event, true)
                val previousSize = w2_2.i(event, false)
                // The ratio of current to previous size, e.g. 200 / 100 gives 2; if either size is
                // 0 it is 1 instead, which avoids dividing by zero.
                val zoomChange =
                    if (currentSize == 0f || previousSize == 0f) 1f else currentSize / previousSize
                var rotationChange = w2_2.j(event)
                val centroid = w2_2.h(event, true)
                // the packed value holds two NaN coordinates, i.e. no centroid is known
                val panChange =
                    if (b_2.c(centroid, 9205357640488583168L)) {
                        0L
                    } else {
                        b_2.g(centroid, w2_2.h(event, false))
                    }
                // Before the slop is crossed, changes are only summed and nothing is dispatched.
                if (!pastTouchSlop) {
                    zoom *= zoomChange
                    rotation += rotationChange
                    pan = b_2.h(pan, panChange)
                    val centroidSize = w2_2.i(event, false)
                    // Zoom becomes a distance in the size's units; zoom 1.1 with centroid size 100
                    // gives 10.
                    val zoomMotion =
                        abs(1 - zoom) * centroidSize
                    // The π/180 factor treats rotation as degrees and turns it into arc length at
                    // the centroid size; 5 degrees at size 100 gives about 8.73.
                    val rotationMotion =
                        abs(
                            PI.toFloat() *
                                    rotation *
                                    centroidSize / 180f
                        )
                    val panMotion = b_2.d(pan)

                    // Crossing the slop on any one of the three motions is enough.
                    if (zoomMotion > touchSlop || rotationMotion > touchSlop || panMotion > touchSlop) {
                        pastTouchSlop = true
                        lockedToPanZoom = false
                    }
                }
                if (pastTouchSlop) {
                    val previousCentroid = w2_2.h(event, false)
                    if (lockedToPanZoom) {
                        rotationChange = 0f
                    }
                    // Events that change nothing are not dispatched.
                    if (rotationChange != 0f ||
                        zoomChange != 1f ||
                        !b_2.c(panChange, 0L)
                    ) {
                        b0_2.w(
                            gestureHandler.d,
                            null,
                            null,
                            g_2(
                                gestureHandler.e,
                                previousCentroid,
                                panChange,
                                zoomChange,
                                rotationChange,
                                mainPointer,
                                pointerList,
                                null
                            ),
                            3
                        )
                        mainPointer.a()
                    }
                }
            }
            // A canceled event also ends the loop. So does an empty list, because none is true for
            // it.
            if (canceled || pointerList.none { it.d }) {
                onEnd(mainPointer)
                return
            }
        }
    }
}
