/*
 * Copies a platform BackEvent's touch position, progress and swipe edge into public fields at
 * construction, read through BackEventHelper, and prints them in toString.
 */
package app.activity

import android.window.BackEvent
import backevent.BackEventHelper

class BackEventCompat(backEvent: BackEvent) {
    @JvmField
    val touchX: Float = BackEventHelper.touchX(backEvent)
    @JvmField
    val touchY: Float = BackEventHelper.touchY(backEvent)
    @JvmField
    val progress: Float = BackEventHelper.progress(backEvent)
    @JvmField
    val swipeEdge: Int = BackEventHelper.swipeEdge(backEvent)

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("BackEventCompat{touchX=")
        sb.append(touchX)
        sb.append(", touchY=")
        sb.append(touchY)
        sb.append(", progress=")
        sb.append(progress)
        sb.append(", swipeEdge=")
        // The swipe edge is joined by string concatenation, and the closing brace is appended
        // afterwards.
        return StringBuilder(sb.toString() + swipeEdge).append('}').toString()
    }
}
