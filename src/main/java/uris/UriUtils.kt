package uris

import android.net.Uri
import java.io.File

/** Stored paths as URIs, as app.coroutines.DispatchingCollector (kind 9) reads a saved generation's paths. */
object UriUtils {
    /** A stored path or URI string: empty or null is [Uri.EMPTY], "/..." is a file, anything else is parsed. */
    @JvmStatic
    fun parseUri(value: String?): Uri = when {
        value.isNullOrEmpty() -> Uri.EMPTY
        value.startsWith("/") -> Uri.fromFile(File(value))
        else -> Uri.parse(value)
    }
}
