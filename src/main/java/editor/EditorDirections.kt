package editor

import androidx.navigation.NavController

/** Hands a preset to a screen below on [controller]'s back stack (its results under "ArgumentsFromPresets_..." keys). */
class EditorDirections(private val controller: NavController) {
    /** Puts [value] under [key] on the back-stack entry of [route] (the entry's results). */
    fun putResult(route: String, key: String, value: Any?) {
        val entry = runCatching { controller.getBackStackEntry(route) }.getOrNull() ?: return
        entry.savedStateHandle[key] = value
    }
}
