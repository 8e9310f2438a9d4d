package app.work

import androidx.lifecycle.SavedStateHandle

/**
 * Reads a screen's navigation arguments out of its saved state.
 */
object ArgumentsHelper {
    /** The argument as text, or null when it is absent. */
    @JvmStatic
    fun readString(arguments: SavedStateHandle, key: String): String? = arguments.get<Any?>(key)?.toString()
}
