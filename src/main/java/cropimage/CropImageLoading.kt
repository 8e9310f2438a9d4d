package cropimage

import android.content.Context
import android.graphics.Bitmap
import photo.loadBitmap

/** The enhanced ("after") image that the crop screen shows. */
internal fun CropImageViewModel.loadInitialBitmap(context: Context): Bitmap? =
    cropImageArgumentsViewModel.afterImageUri?.let { loadBitmap(context, it) }
