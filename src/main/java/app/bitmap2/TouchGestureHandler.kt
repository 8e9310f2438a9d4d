/*
 * Holds the gesture state shared by TouchGestureListener with tag 0, which writes it on touch
 * events, and the scroll-end TaskDispatcher with tag 0, which reads it after scrolling stops.
 */
package app.bitmap2

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import touch.TouchEventListener

class TouchGestureHandler(
	context: Context,
	touchEventListener: TouchEventListener
) {
	val context: Context = context

	val touchEventListener: TouchEventListener = touchEventListener

	val gestureDetector = GestureDetector(context, TouchGestureListener(this, 0))

	val handler = Handler(Looper.getMainLooper())

	/**
	 * A non-positive density falls back to 1.0 for coordinate division.
	 */
	val density: Float = context.resources.displayMetrics.density.let {
		if (it > 0.0f) {
			it
		} else null
	} ?: 1.0f

	var startPoint: Point? = null

	var scrolling: Boolean = false

	var lastX: Float = 0.0f

	var lastY: Float = 0.0f

	val scrollEndTask: TaskDispatcher = TaskDispatcher(this, 0)
}
