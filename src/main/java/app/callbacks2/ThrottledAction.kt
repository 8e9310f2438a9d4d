/*
 * Provides one callable whose behaviour is fixed at construction by an integer kind. The three
 * constructors fill the same four untyped fields, and `invoke` casts them to whatever its branch
 * expects. Kinds 2, 3, 4, 6, 7 and the else branch throttle through a MutableLongState last-click
 * time. Kinds 0 and 1 send their event at once. Kind 5 only builds and returns a RenderTask. A
 * kind paired with fields of the wrong types throws ClassCastException when invoked, not when
 * built.
 */
package app.callbacks2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import app.wellevex.OnGenerateClick
import app.aigeneration.AiGenerationScreenState
import androidx.compose.foundation.pager.PagerState
import app.zenrono.ImageUtils.findHostContext
import app.gallery.GalleryImageClick
import app.lambdas2.RenderTarget
import app.lambdas2.RenderTask
import app.mescreen.OnClickContent
import app.preview.PreviewItemClick
import app.purchase.boost.OnBoostPackClick
import app.purchase.boost.PurchaseBoostPackUiModel
import app.render.RenderContinuation
import app.render.RenderOptions
import app.settings.SettingsSectionEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.model.MeContentType
import ui.model.MeContentUiModel

// Click handlers shared by several screens; most ignore a click that comes within 400 ms of the last accepted one.
class ThrottledAction : () -> Any? {
    /**
     * Selects the branch of `invoke`. Any value other than 0 to 7 falls to the MeContentUiModel
     * branch.
     */
    private val kind: Int
    /**
     * Its meaning depends on kind: a Context (0), a key set (1), a PagerState (3) or the
     * last-click state (2, 4, 6, 7, else).
     */
    private val source: Any?
    private val callback: Any?
    private val payload: Any?

    constructor(kind: Int, source: Any?, payload: Any?, callback: Function1<*, *>?) {
        this.kind = kind
        this.source = source
        this.callback = callback
        this.payload = payload
    }

    /**
     * Same four fields as above with callback first and kind last; callers must match this order
     * or the casts in `invoke` fail.
     */
    constructor(callback: Any?, source: Any?, payload: Any?, kind: Int) {
        this.kind = kind
        this.callback = callback
        this.source = source
        this.payload = payload
    }

    /**
     * Always kind 5. The three render parts are stored so that `invoke` can cast them back in
     * RenderTask's argument order.
     */
    constructor(payload: RenderTarget?, callback: RenderOptions?, source: RenderContinuation?) {
        this.kind = 5
        this.payload = payload
        this.callback = callback
        this.source = source
    }

    /**
     * Returns Unit for every kind except 5, which returns the new RenderTask.
     */
    override fun invoke(): Any? = when (kind) {
        // Not throttled. The product id comes from the payload, and the host context is resolved
        // from the Context held in `source`.
        0 -> {
            (callback as (Any?) -> Any?)(
                OnBoostPackClick(findHostContext(source as Context), (payload as PurchaseBoostPackUiModel).productId)
            )
            Unit
        }
        1 -> {
            val keys = source as Set<String>
            val state = payload as AiGenerationScreenState
            // True if any key appears in the prompt, ignoring case; for example "nude"
            // matches "A Nude cat". An empty key set gives false.
            val matched = keys.any { state.promptText.text.contains(it, ignoreCase = true) }
            (callback as (Any?) -> Any?)(OnGenerateClick(matched))
            Unit
        }
        2 -> {
            val now = System.currentTimeMillis()
            val lastClick = source as MutableLongState
            // The test is strictly greater than 400. With the last click at 1000 and now at 1400,
            // the click is dropped; at 1401 it is accepted.
            if (now - lastClick.longValue > 400L) {
                // The time is stored before the callback runs, so a click raised during the
                // callback falls inside the new window.
                lastClick.longValue = now
                (callback as (Any?) -> Any?)((payload as SettingsSectionEntry).action!!)
            }
            Unit
        }
        3 -> {
            val shifter = source as PagerState
            val now = System.currentTimeMillis()
            // For this kind the timestamp sits in the `callback` field, and `payload` holds the
            // coroutine scope.
            val lastClick = callback as MutableLongState
            if (now - lastClick.longValue > 400L) {
                lastClick.longValue = now
                // On page 0 nothing scrolls, but the click still took up the 400 ms window,
                // because the timestamp was already updated.
                if (shifter.currentPage > 0) {
                    (payload as CoroutineScope).launch { shifter.animateScrollToPage(shifter.currentPage - 1) }
                }
            }
            Unit
        }
        4 -> {
            val now = System.currentTimeMillis()
            val lastClick = source as MutableLongState
            if (now - lastClick.longValue > 400L) {
                lastClick.longValue = now
                (callback as (Any?) -> Any?)(payload as OnGenerateClick)
            }
            Unit
        }
        // Nothing is called here. The task is only built from the stored parts and handed back to
        // the caller.
        5 -> RenderTask(payload as RenderTarget, callback as RenderOptions, source as RenderContinuation)
        6 -> {
            val now = System.currentTimeMillis()
            val lastClick = source as MutableLongState
            if (now - lastClick.longValue > 400L) {
                lastClick.longValue = now
                (callback as (Any?) -> Any?)(PreviewItemClick(payload as Long?))
            }
            Unit
        }
        7 -> {
            val now = System.currentTimeMillis()
            val lastClick = source as MutableLongState
            if (now - lastClick.longValue > 400L) {
                lastClick.longValue = now
                (callback as (Any?) -> Any?)(GalleryImageClick(payload as Uri))
            }
            Unit
        }
        else -> {
            val now = System.currentTimeMillis()
            val lastClick = source as MutableLongState
            if (now - lastClick.longValue > 400L) {
                lastClick.longValue = now
                // The second argument is true only when the item's type is VIDEO.
                val item = payload as MeContentUiModel
                (callback as (Any?) -> Any?)(OnClickContent(item, item.type == MeContentType.VIDEO))
            }
            Unit
        }
    }
}
