package filters

import android.graphics.Bitmap
import android.media.ThumbnailUtils

/** Builds a 100x100 thumbnail of the resized original image. */
internal fun FiltersViewModel.createThumbnail(): Bitmap? =
    ThumbnailUtils.extractThumbnail(resizedOriginalImage, 100, 100)
