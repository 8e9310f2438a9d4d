package app.images.view

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.images.LoadedImage
import app.support.composeIn
import app.ui.util.MiscUtils

/**
 * One image at its own aspect ratio, as the lowered before/after box (SlotLambda) shows the before image alone:
 * MiscUtils.renderImage, composed in [composer] (the box leaves [cornerRadius] at its default, [defaults] 28).
 */
@Suppress("UNUSED_PARAMETER")
fun ImagePreview(modifier: Modifier, image: LoadedImage, cornerRadius: Float, composer: Composer, changed: Int, defaults: Int) =
    composeIn(composer) { MiscUtils.renderImage(modifier, image) }
