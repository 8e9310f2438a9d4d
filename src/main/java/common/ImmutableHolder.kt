package common

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.asImageBitmap

/** Holds a value that Compose may treat as stable (a list, a range) so a composable taking it can skip. */
@Immutable
class ImmutableHolder<out T>(@JvmField val value: T) {
    /** The held image, for a holder of one (an ImageBitmap, or an Android Bitmap). */
    val bitmap: androidx.compose.ui.graphics.ImageBitmap
        get() = when (val image = value) {
            is android.graphics.Bitmap -> image.asImageBitmap()
            else -> image as androidx.compose.ui.graphics.ImageBitmap
        }
}
