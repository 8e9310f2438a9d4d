package app.gallery

import android.net.Uri

/** A tap on a gallery's image, its [uri] (the event a throttled click, app.callbacks2.ThrottledAction kind 7, hands its callback). */
data class GalleryImageClick(val uri: Uri)
