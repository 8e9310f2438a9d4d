package app.preview

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.preview.state.ExoPlayerPreviewBinder
import app.preview.state.PreviewPlayerState
import app.support.composeIn

/**
 * The preview box of the lowered video preview (SlotLambda case 0, which no file constructs): [image] filling
 * [modifier]. No caller shows what the player's [binder] and [state] or the callbacks do, so they are not used.
 */
@Suppress("UNUSED_PARAMETER")
fun ActivePreviewBox(
    modifier: Modifier, image: ImageBitmap, binder: ExoPlayerPreviewBinder?, state: PreviewPlayerState?, enabled: Boolean,
    onClick: Function1<*, *>?, onReady: Function0<*>, onNotReady: Function1<*, *>, composer: Composer, changed: Int,
) = composeIn(composer) { Image(image, null, modifier, contentScale = ContentScale.Crop) }
