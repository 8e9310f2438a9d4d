package navigation

import androidx.lifecycle.SavedStateHandle

/**
 * The navigation arguments of a screen's back stack entry, as its view model reads them. Route
 * arguments arrive as text; the encoded null ("%02null%03", decoded "\u0002null\u0003") and a
 * missing argument both read as absent.
 */
class ScreenArguments(private val savedStateHandle: SavedStateHandle) {
    fun raw(name: String): String? =
        savedStateHandle.get<Any?>(name)?.toString()?.takeUnless { it == "%02null%03" || it == "\u0002null\u0003" }
}

fun ScreenArguments.intArgOrNull(name: String): Int? = raw(name)?.toIntOrNull()

fun ScreenArguments.booleanArg(name: String): Boolean = raw(name)?.toBooleanStrictOrNull() ?: false

fun NavController.navigateTo(route: String) = navigate(route)
