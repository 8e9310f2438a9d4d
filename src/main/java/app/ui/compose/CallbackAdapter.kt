/*
 * Adapts one untyped argument into the form a stored callback expects, with the conversion chosen
 * by a case index that is fixed when the adapter is built. Most cases cast the argument, wrap it
 * in an event or value type, pass it to the callback and return Unit. Some cases pass the argument
 * on as it is, replace it with a constant, or return the callback's own result. Cases 17 and 25
 * treat the argument as a bottom bar and add two items to it. Any index without a case of its own
 * is handed to w0_2.
 */
package app.ui.compose

import android.graphics.Bitmap
import app.brarelor.EditPromptAction
import app.brarelor.RegenerateAction
import app.wellevex.SelectAspectRatio
import app.background.tasks.OnBrushProgressChanged
import app.background.tasks.OnIntensityChanged
import app.background.tasks.OnMaskGenerated
import app.beforeafter.OffsetValue
import app.beforeafter.OnMaskGenerated as OnMaskGeneratedBeforeAfter
import app.beforeafter.ScaleValue
import app.ui.editor.BrushProgressChanged
import app.colorize.ClickableItemList
import app.compose.route.OnEnhanceFilterChanged
import app.drawing.BrushProgressChangedEvent
import app.drawing.IntensityChangedEvent
import app.drawing.MaskGeneratedEvent
import app.toolactions.NewPhotoAction
import app.toolactions.RegenerateOption
import ai.params.AspectRatio
import app.slider.FloatSliderValue
import app.slider.IntSliderValue
import app.util4.ComposeUtils
import home.EnhanceFilter
import app.compose.ui.w0_2
import app.compose.ui.x0_2
import tap.photo.boost.restoration.R

class CallbackAdapter(
    val caseIndex: Int,
    callback: Function1<*, *>,
) : (Any?) -> Any? {
    /**
     * The unchecked cast lets invoke pass any argument to the callback, so a wrong type only fails
     * later, inside the callback.
     */
    @Suppress("UNCHECKED_CAST")
    val callback = callback as (Any?) -> Any?

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // A Long is expected here; any other argument type throws ClassCastException before the
        // callback runs.
        0 -> {
            callback(p1 as Long)
            Unit
        }
        1 -> {
            callback(SelectAspectRatio(p1 as AspectRatio))
            Unit
        }
        2, 3, 4, 5, 6, 7, 8 -> {
            callback(p1 as Boolean)
            Unit
        }
        // The cast only checks that the argument is a Boolean; its value is dropped, and the
        // callback always gets false. Case 10 does the same with true.
        9 -> {
            p1 as Boolean
            callback(false)
            Unit
        }
        10 -> {
            p1 as Boolean
            callback(true)
            Unit
        }
        11 -> {
            callback(IntSliderValue(p1 as Int))
            Unit
        }
        12 -> {
            callback(FloatSliderValue(p1 as Float))
            Unit
        }
        13 -> {
            callback(BrushProgressChangedEvent(p1 as Float))
            Unit
        }
        14 -> {
            callback(IntensityChangedEvent(p1 as Float))
            Unit
        }
        15 -> {
            callback(MaskGeneratedEvent(p1 as Bitmap))
            Unit
        }
        16 -> {
            callback(p1 as Boolean)
            Unit
        }
        17 -> {
            val bottomBar = p1 as ClickableItemList
            // This case does not call the callback directly. Each added item carries the callback
            // wrapped with a fixed action object, so the callback runs only when that item's
            // action fires.
            bottomBar.addItem(R.string.ai_image_edit_prompt, R.drawable.edit, ComposeUtils.wrapAction(callback, EditPromptAction))
            bottomBar.addItem(R.string.dynamic_tool_regenerate, R.drawable.regenerate, ComposeUtils.wrapAction(callback, RegenerateAction))
            Unit
        }
        18 -> {
            callback(OnBrushProgressChanged(p1 as Float))
            Unit
        }
        19 -> {
            callback(OnIntensityChanged(p1 as Float))
            Unit
        }
        20 -> {
            callback(OnMaskGenerated(p1 as Bitmap))
            Unit
        }
        21 -> {
            callback(BrushProgressChanged(p1 as Float))
            Unit
        }
        // This is the only case that casts the callback's result to a Snapshot and returns it
        // instead of Unit.
        22 -> {
            // The Compose runtime's takeNewSnapshot step: the snapshot the callback takes over the
            // invalid set. (Recording it among the open snapshots is the runtime's own, private step.)
            callback(p1) as androidx.compose.runtime.snapshots.Snapshot
        }
        // Like case 0 this casts to Long, but it returns whatever the callback returns instead of
        // Unit.
        23 -> callback(p1 as Long)
        24 -> {
            callback(OnEnhanceFilterChanged(p1 as EnhanceFilter))
            Unit
        }
        25 -> {
            val bottomBar = p1 as ClickableItemList
            bottomBar.addItem(R.string.dynamic_tool_new_photo, R.drawable.new_photo, ComposeUtils.wrapAction(callback, NewPhotoAction))
            bottomBar.addItem(R.string.dynamic_tool_regenerate, R.drawable.regenerate, ComposeUtils.wrapAction(callback, RegenerateOption))
            Unit
        }
        26 -> {
            callback(ScaleValue(p1 as Float))
            Unit
        }
        27 -> {
            callback(OffsetValue(p1 as Float))
            Unit
        }
        28 -> {
            callback(OnMaskGeneratedBeforeAfter(p1 as Bitmap))
            Unit
        }
        else -> w0_2(p1 as x0_2, callback)
    }
}
