/*
 * Stores the arguments of a CenteredImage call so it can be replayed as a (Composer, Int) -> Unit.
 * The incoming changed value is ignored in favour of the stored flags with bit 0 set.
 */
package drawing

import app.dispatch.ComposeRuntime
import runtime.Composer
import common.CenteredImage
import modifier.Modifier2
import graphics.BitmapHolder

class PainterContentLambda(
    val modifier: Modifier2,
    val image: BitmapHolder,
    val x: Int,
    val y: Int,
    val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        CenteredImage(
            modifier,
            image,
            x,
            y,
            composer,
            ComposeRuntime.updateChangedFlags(flags or 1)
        )
    }
}
