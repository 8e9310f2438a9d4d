package graphics

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/** A bitmap as the merged nav renderer's screens draw it (Compose's ImageBitmap). */
typealias BitmapImage = ImageBitmap

/** [bitmap] as an ImageBitmap (asImageBitmap). */
fun BitmapImage(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()
