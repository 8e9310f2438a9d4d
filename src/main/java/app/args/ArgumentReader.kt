package app.args

import android.net.Uri
import app.work.getUri

/** Reads a screen's navigation arguments. */
object ArgumentReader {
    /** The uri argument [key], or null when it is missing. */
    fun uri(arguments: SavedStateArgs, key: String): Uri? = arguments.getUri(key)
}
