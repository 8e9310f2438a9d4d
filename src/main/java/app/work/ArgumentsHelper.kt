package app.work

import android.net.Uri
import androidx.lifecycle.SavedStateHandle

/**
 * Reads a screen's navigation arguments out of its saved state.
 */
object ArgumentsHelper {
    /** The argument as text, or null when it is absent. */
    @JvmStatic
    fun readString(arguments: SavedStateHandle, key: String): String? = arguments.get<Any?>(key)?.toString()

    /** The argument as a Uri (stored as a Uri or as its text), or null when it is absent. */
    @JvmStatic
    fun getUri(arguments: SavedStateHandle, key: String): Uri? =
        when (val value = arguments.get<Any?>(key)) {
            null -> null
            is Uri -> value
            else -> Uri.parse(Uri.decode(value.toString()))
        }
}
