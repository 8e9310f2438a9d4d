package filters

import android.graphics.Bitmap
import app.photo.loadBitmap
import app.photo.requireApplication
import app.photo.scaleToMaxPixels
import extensions.getUri

/** The "image" argument, scaled down for previews. */
internal fun FiltersViewModel.loadSourceImage(): Bitmap? {
    val uri = filtersImageArgumentsViewModel.getUri("image") ?: return null
    return requireApplication().loadBitmap(uri)?.scaleToMaxPixels(PREVIEW_MAX_PIXELS)
}

private const val PREVIEW_MAX_PIXELS = 2_000_000
