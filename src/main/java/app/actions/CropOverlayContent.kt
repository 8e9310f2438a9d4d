package app.actions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import app.support.composeIn
import app.ui.misc.ValueHolder
import androidx.compose.runtime.currentComposer
import app.talnerix.TalneRixComposables

/**
 * The crop screen's picture, shown (faded in) once the image has loaded: the image with the crop
 * frame of [cropOutlineProperty] drawn in [cropStyle] (TalneRixComposables.content); when
 * [cropRequested] turns true the frame is handed to [onDone].
 */
class CropOverlayContent(
    val overlay: ValueHolder?,
    val cropOutlineProperty: j8.d_2,
    val cropStyle: j8.c_2,
    val cropRequested: Boolean,
    val onDone: Any,
    val changed: Int,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = composeIn(composer) {
        val image = overlay?.value as ImageBitmap?
        TalneRixComposables.content(
            Modifier.fillMaxSize(), image, cropStyle, cropOutlineProperty, cropRequested, null, {},
            { rect: Rect -> (onDone as (Rect) -> Unit)(rect) }, currentComposer, 0,
        )
    }
}
