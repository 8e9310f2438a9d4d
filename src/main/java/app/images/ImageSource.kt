package app.images

import android.graphics.Bitmap
import android.net.Uri

/** An image a screen shows: a picked photo ([uri]) or a decoded preview ([bitmap], null until there is one). */
class ImageSource private constructor(@JvmField val uri: Uri?, @JvmField val bitmap: Bitmap?) {
    constructor(uri: Uri) : this(uri, null)

    constructor(bitmap: Bitmap?) : this(null, bitmap)
}
