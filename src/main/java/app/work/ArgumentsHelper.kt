package app.work

import android.net.Uri
import androidx.lifecycle.SavedStateHandle

/**
 * Reads a screen's navigation arguments out of its saved state.
 */
object ArgumentsHelper {
    /** The argument as text, or null when it is absent. */
    @JvmStatic
    fun readString(arguments: SavedStateHandle, key: String): String? = decode(arguments.get<Any?>(key)?.toString())

    /** The argument as a Uri (stored as a Uri or as its text), or null when it is absent. */
    @JvmStatic
    fun getUri(arguments: SavedStateHandle, key: String): Uri? =
        when (val value = arguments.get<Any?>(key)) {
            null -> null
            is Uri -> value
            else -> decode(value.toString())?.let { Uri.parse(Uri.decode(it)) }
        }

    /**
     * A route writes a null value as %02null%03 and an empty one as %02%03 (the navigation library
     * hands them on URL-decoded).
     */
    private fun decode(value: String?): String? = when (value) {
        null, "\u0002null\u0003", "%02null%03" -> null
        "\u0002\u0003", "%02%03" -> ""
        else -> value
    }
}
