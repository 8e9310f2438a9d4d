package app.photo

import android.net.Uri
import app.encoding.UriEncoder

/** DispatchingCollector kind 19's route helper: a photo's uri as a route argument. */
object ImageUtils {
    @JvmStatic
    fun encode(encoder: UriEncoder, uri: Uri?): String = encoder.encodeUri(uri)
}
