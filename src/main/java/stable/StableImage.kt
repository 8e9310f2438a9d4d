package stable

import androidx.compose.runtime.Immutable

/** An image handed to a screen (a Bitmap, an ImageBitmap or a Uri), marked stable for Compose. */
@Immutable
class StableImage(val value: Any?)
