package common

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support.composeIn
import drawing.CenteredImageDraw
import drawing.PainterContentLambda
import graphics.BitmapHolder

/** A canvas with [image] drawn [width] x [height] pixels in its centre, composed in [composer]. */
fun CenteredImage(modifier: Modifier, image: BitmapHolder, width: Int, height: Int, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-1395066153)
    composeIn(restart) {
        Canvas(modifier) { CenteredImageDraw(image, width, height).invoke(app.draw.DrawScope(this)) }
    }
    restart.endRestartGroup()?.updateScope(PainterContentLambda(modifier, image, width, height, changed))
}
