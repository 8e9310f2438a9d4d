package app.share

import savedstate.SavedStateHandleProvider

/**
 * The navigation argument [name] as a [T], or null when it is absent (a route's encoded null,
 * "%02null%03", reads as absent) or of another type.
 */
inline fun <reified T> SavedStateHandleProvider.getArgument(name: String): T? =
    when (val value = savedStateHandle.get<Any?>(name)) {
        "%02null%03", "\u0002null\u0003" -> null
        else -> value as? T
    }
