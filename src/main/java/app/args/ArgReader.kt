package app.args

import androidx.lifecycle.SavedStateHandle

/** Reads a string argument from saved arguments (null when missing). */
object ArgReader {
    @JvmStatic
    fun readString(handle: SavedStateHandle, key: String): String? = handle.get<String>(key)
}
