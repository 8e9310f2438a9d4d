/*
 * Stores every argument of an AppUtils.CropOverlay call so it can be replayed as a (Composer, Int)
 * -> Unit, with the composer supplied on each replay.
 */
package drawing

import app.dispatch.ComposeRuntime
import runtime.Composer
import app.util.AppUtils
import modifier.Modifier2
import geometry.CropRequest
import cropmodel.CropImage

class ShapeContentLambda(
    val modifier: Modifier2,
    val rect: CropRequest,
    val shape: CropImage,
    val clip: Boolean,
    val color: Long,
    val shadowColor: Long,
    val ambientColor: Long,
    val elevation: Float,
    val enabled: Boolean,
    val alpha: Float,
    val flags: Int,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The changed parameter is shadowed by the property. this.changed is the stored word, the
     * stored flags get bit 0 set, and both pass through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        AppUtils.CropOverlay(
            modifier,
            rect,
            shape,
            clip,
            color,
            shadowColor,
            ambientColor,
            elevation,
            enabled,
            alpha,
            composer,
            ComposeRuntime.updateChangedFlags(flags or 1),
            ComposeRuntime.updateChangedFlags(this.changed)
        )
    }
}
