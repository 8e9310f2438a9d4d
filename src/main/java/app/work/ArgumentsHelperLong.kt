package app.work

import androidx.lifecycle.SavedStateHandle

/** The argument as a Long (stored as a number or as its text), or null when it is absent. */
fun ArgumentsHelper.getLong(arguments: SavedStateHandle, key: String): Long? =
    when (val value = arguments.get<Any?>(key)) {
        null -> null
        is Number -> value.toLong()
        else -> readString(arguments, key)?.toLongOrNull()
    }

/** The argument as a Uri, or null when it is absent. */
fun ArgumentsHelper.requireUri(arguments: SavedStateHandle, key: String): android.net.Uri? = getUri(arguments, key)

/** The argument as an Int (stored as a number or as its text), or null when it is absent. */
fun ArgumentsHelper.requireInt(arguments: SavedStateHandle, key: String): Int? = getLong(arguments, key)?.toInt()
