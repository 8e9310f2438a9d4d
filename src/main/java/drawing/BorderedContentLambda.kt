/*
 * Stores every argument of an AppUtils.CropCanvas call so that call can be replayed later as a
 * (Composer, Int) -> Unit function, with the new composer supplied on each replay.
 */
package drawing

import app.dispatch.ComposeRuntime
import runtime.Composer
import modifier.Modifier2
import geometry.CropRequest
import graphics.Path2
import graphics.Shape

class BorderedContentLambda(
    val modifier: Modifier2,
    val rect: CropRequest,
    val clip: Boolean,
    val color: Long,
    val shadowColor: Long,
    val ambientColor: Long,
    val elevation: Float,
    val enabled: Boolean,
    val cornerRadius: Float,
    val path: Path2,
    val shape: Shape,
    val flags: Int,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument passed in is not used. The stored flags get bit 0 set, and both stored
     * flag words go through updateChangedFlags before CropCanvas receives them.
     */
    override fun invoke(composer: Composer, changed: Int) {
        app.util.AppUtils.CropCanvas(
            modifier,
            rect,
            clip,
            color,
            shadowColor,
            ambientColor,
            elevation,
            enabled,
            cornerRadius,
            path,
            shape,
            composer,
            ComposeRuntime.updateChangedFlags(flags or 1),
            ComposeRuntime.updateChangedFlags(this.changed)
        )
    }
}
