/*
 * Maps an event number to a fixed event object and sends it to the callback, with every branch
 * using the same 400 ms check against the shared timestamp. Numbers 0 to 10 each have their own
 * event, and any other value sends HistoryCloseClick. The throttle state comes from the caller.
 * ComposedModifierFactory remembers one per composed modifier, so rapid taps on that element
 * collapse into one event. The numbers here must stay in step with the kinds callers pass, and
 * ComposedModifierFactory disables clicks for kind 3.
 */
package app.callbacks2

import androidx.compose.runtime.MutableLongState
import app.aigeneration.events.GenerationBackClick
import app.avatar.WelraTroPreviewClick
import app.editor.EditorBackClick
import app.editor.EditorRetryClick
import app.editor.EditorSaveClick
import app.editor.EditorShareClick
import app.gallery.GalleryCloseClick
import app.gallery.GallerySettingsClick
import app.history.HistoryClearClick
import app.history.HistoryCloseClick
import app.preview.PreviewCloseClick
import app.purchase.boost.BoostPackCloseClick

// Sends a fixed event to the callback, ignoring clicks within 400 ms of the last accepted one.
class ThrottledEventInvoker(
    private val throttle: MutableLongState,
    private val callback: (Any?) -> Unit,
    private val event: Int,
) : () -> Unit {

    /**
     * Runs on each click. The `when` only chooses which event object goes to the callback once the
     * throttle check passes.
     */
    override fun invoke() {
        when (event) {
            0 -> {
                val now = System.currentTimeMillis()
                // Strict comparison: with the last click at 5000, a tap at 5400 is ignored and one
                // at 5401 is sent.
                if (now - throttle.longValue > 400L) {
                    // The new time is stored before the callback, so a second click caused by
                    // handling this one is throttled.
                    throttle.longValue = now
                    callback(BoostPackCloseClick)
                }
            }
            1 -> {
                val now = System.currentTimeMillis()
                if (now - throttle.longValue > 400L) {
                    throttle.longValue = now
                    callback(GenerationBackClick)
                }
            }
            2 -> {
                val now = System.currentTimeMillis()
                if (now - throttle.longValue > 400L) {
                    throttle.longValue = now
                    callback(PreviewCloseClick)
                }
            }
            // When this is built through ComposedModifierFactory, that factory sets `enabled` to
            // false for kind 3, so `clickable` never calls this branch from that path.
            3 -> {
                val now = System.currentTimeMillis()
                if (now - throttle.longValue > 400L) {
                    throttle.longValue = now
                    // No preview is available on this path, so the non-null assertion always fails.
                    val welraTroPreview: Any? = null
                    welraTroPreview!!
                    // Unlike the other branches, which pass a shared object, this one constructs a
                    // new event value.
                    callback(WelraTroPreviewClick())
                }
            }
            4 -> {
                val now = System.currentTimeMillis()
                if (now - throttle.longValue > 400L) {
                    throttle.longValue = now
                    callback(GalleryCloseClick)
                }
            }
            5 -> {
                val now = System.currentTimeMillis()
                if (now - throttle.longValue > 400L) {
                    throttle.longValue = now
                    callback(GallerySettingsClick)
                }
            }
            6 -> {
                val now = System.currentTimeMillis()
                if (now - throttle.longValue > 400L) {
                    throttle.longValue = now
                    callback(EditorSaveClick)
                }
            }
            7 -> {
                val now = System.currentTimeMillis()
                if (now - throttle.longValue > 400L) {
                    throttle.longValue = now
                    callback(EditorShareClick)
                }
            }
            8 -> {
                val now = System.currentTimeMillis()
                if (now - throttle.longValue > 400L) {
                    throttle.longValue = now
                    callback(EditorBackClick)
                }
            }
            9 -> {
                val now = System.currentTimeMillis()
                if (now - throttle.longValue > 400L) {
                    throttle.longValue = now
                    callback(EditorRetryClick)
                }
            }
            10 -> {
                val now = System.currentTimeMillis()
                if (now - throttle.longValue > 400L) {
                    throttle.longValue = now
                    callback(HistoryClearClick)
                }
            }
            else -> {
                // Reached by any event number outside 0 to 10, negative ones included.
                val now = System.currentTimeMillis()
                if (now - throttle.longValue > 400L) {
                    throttle.longValue = now
                    callback(HistoryCloseClick)
                }
            }
        }
    }
}
