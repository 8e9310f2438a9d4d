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
            else -> decode(value.toString())?.let { Uri.parse(it) }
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

    /** The argument as text, or null when it is absent (the screen's holder of its arguments). */
    @JvmStatic
    fun getStringArgument(arguments: savedstate.SavedStateHandleProvider, key: String): String? =
        readString(arguments.savedStateHandle, key)

    /** The argument as a number (stored as a Long or as its text), or null when it is absent. */
    @JvmStatic
    fun getLongArgument(arguments: savedstate.SavedStateHandleProvider, key: String): Long? =
        when (val value = arguments.savedStateHandle.get<Any?>(key)) {
            is Long -> value
            is Number -> value.toLong()
            else -> readString(arguments.savedStateHandle, key)?.toLongOrNull()
        }

    /** The argument as text, or null when it is absent (the gallery's arguments). */
    @JvmStatic
    fun getString(arguments: SavedStateHandle, key: String): String? = readString(arguments, key)

    /** [getString] under the name ScreenEventHandler kind 7 reads the share screen's arguments by. */
    @JvmStatic
    fun get(arguments: SavedStateHandle, key: String): String? = getString(arguments, key)

    /** The argument as a number (stored as an Int or as its text), or null when it is absent. */
    @JvmStatic
    fun getInt(arguments: SavedStateHandle, key: String): Int? =
        when (val value = arguments.get<Any?>(key)) {
            is Number -> value.toInt()
            else -> readString(arguments, key)?.toIntOrNull()
        }

    /** The argument as a flag (stored as a Boolean or as its text); false when it is absent. */
    @JvmStatic
    fun getBoolean(arguments: SavedStateHandle, key: String): Boolean =
        when (val value = arguments.get<Any?>(key)) {
            is Boolean -> value
            else -> readString(arguments, key)?.toBooleanStrictOrNull() ?: false
        }

    /** The argument as a Uri, read from a screen's holder of its arguments. */
    @JvmStatic
    fun getUri(arguments: app.args.SavedStateArgs, key: String): Uri? = getUri(arguments.savedStateHandle, key)

    /** The argument as text, read from a screen's holder of its arguments (the dynamic tool's). */
    @JvmStatic
    fun getString(arguments: savedstate.SavedStateHandleProvider, key: String): String? = getStringArgument(arguments, key)

    /** The argument as a number, read from a screen's holder of its arguments (the dynamic tool's). */
    @JvmStatic
    fun getLong(arguments: savedstate.SavedStateHandleProvider, key: String): Long? = getLongArgument(arguments, key)

    /** The argument as a number, read from a screen's holder of its arguments (the dynamic tool's boost cost). */
    @JvmStatic
    fun getInt(arguments: savedstate.SavedStateHandleProvider, key: String): Int? = getInt(arguments.savedStateHandle, key)

    /** The argument as a Uri, read from a screen's holder of its arguments (the share previews' second image). */
    @JvmStatic
    fun getArgument(arguments: savedstate.SavedStateHandleProvider, key: String): Uri? = getUri(arguments.savedStateHandle, key)
}
