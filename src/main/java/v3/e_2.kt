// Compose's Android ImageBitmap under the shrunk name the tree uses (the library's class is internal).
package v3

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

class e_2(val bitmap: Bitmap) : ImageBitmap by bitmap.asImageBitmap() {
    /** The Android bitmap, under the name the lowered code reads. */
    val a: Bitmap get() = bitmap

    /** Uploads the pixels ahead of the first draw. */
    fun b() = prepareToDraw()
}
