/*
 * Turns raw gestures into app events, with the tag choosing the owner. Tag 1 records a double tap
 * on a DoubleTapState. Tag 0 drives a TouchGestureHandler: a press starts the listener's repeat
 * timer, and a tap-up, long press or double-tap release stops it. A tap publishes a TouchEvent,
 * and scrolls store the latest position and re-arm the scroll-end task. Any other tag falls back
 * to the superclass defaults.
 */
package app.bitmap2

import android.graphics.Point
import android.view.GestureDetector
import android.view.MotionEvent
import doubletap.DoubleTapState
import touch.RepeatTask
import touchevents.TouchEvent
import java.util.Timer

class TouchGestureListener(
	val owner: Any,
	val tag: Int
) : GestureDetector.SimpleOnGestureListener() {

	override fun onDoubleTap(e: MotionEvent): Boolean {

		when (tag) {

			1 -> {
				(owner as DoubleTapState).run {
					lastTapX = e.x
					lastTapY = e.y
					tapCount = 1
				}

				return true
			}

			else -> return super.onDoubleTap(e)
		}
	}

	override fun onDown(e: MotionEvent): Boolean {

		when (tag) {

			0 -> {
				(owner as TouchGestureHandler).run {

					// The start point is stored divided by density so it matches the units of the
					// scroll-end position.
					startPoint = Point(
						(e.x / density).toInt(),
						(e.y / density).toInt()
					)

					val listener = touchEventListener
					// An existing timer is kept, so repeated presses do not start a second one.
					if (listener.repeatTimer == null) {
						// The timer is not a daemon. It fires immediately, then every 150 ms,
						// until a tap-up, long press, double-tap release or scroll end cancels it.
						val timer = Timer(false)
						timer.schedule(RepeatTask(listener), 0L, 150L)
						listener.repeatTimer = timer
					}

					return true
				}
			}

			else -> return super.onDown(e)
		}
	}

	override fun onSingleTapUp(e: MotionEvent): Boolean {

		when (tag) {

			0 -> {
				(owner as TouchGestureHandler).run {
					val rhs = Point(
						(e.x / density).toInt(),
						(e.y / density).toInt()
					)

					val down = Point(
						(e.x / density).toInt(),
						(e.y / density).toInt()
					)

					val event = TouchEvent(
						rhs,
						down,
						false,
						null
					)

					TouchEventBus.shared.publish(event)

					val listener = touchEventListener
					listener.repeatTimer?.cancel()
					listener.repeatTimer = null

					return true
				}
			}

			else -> return super.onSingleTapUp(e)
		}
	}

	override fun onLongPress(e: MotionEvent) {

		when (tag) {

			0 -> {
				(owner as TouchGestureHandler).run {
					val listener = touchEventListener
					listener.repeatTimer?.cancel()
					listener.repeatTimer = null
				}
			}

			else -> super.onLongPress(e)
		}
	}

	override fun onDoubleTapEvent(e: MotionEvent): Boolean {

		when (tag) {

			0 -> {
				// Only the release of the second tap stops the timer; the superclass result is
				// returned either way.
				if (e.actionMasked == MotionEvent.ACTION_UP) {
					(owner as TouchGestureHandler).run {
						val listener = touchEventListener
						listener.repeatTimer?.cancel()
						listener.repeatTimer = null
					}
				}

				return super.onDoubleTapEvent(e)
			}

			else -> return super.onDoubleTapEvent(e)
		}
	}

	override fun onScroll(
		e1: MotionEvent?,
		e2: MotionEvent,
		distanceX: Float,
		distanceY: Float
	): Boolean {

		when (tag) {

			0 -> {
				(owner as TouchGestureHandler).run {
					if (!scrolling) {
						scrolling = true
					}
					// Raw coordinates are kept here, and division by density happens at scroll
					// end.
					lastX = e2.x
					lastY = e2.y

					handler.run {
						// Removing before reposting restarts the 200 ms wait, so scroll end fires
						// only after 200 ms without a scroll event.
						removeCallbacks(scrollEndTask)
						postDelayed(scrollEndTask, 200L)
					}
				}

				return true
			}

			else -> return super.onScroll(e1, e2, distanceX, distanceY)
		}
	}
}
