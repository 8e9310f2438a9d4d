package app.arguments

import navhost.NavHostProvider

/** Results handed to the screen below (BackgroundTask kind 1: the pack camera's photo). */
object SavedArguments {
    /** Puts [value] under [key] into the previous back-stack entry's saved state. */
    @JvmStatic
    fun putString(holder: NavHostProvider, key: String, value: String) {
        holder.getArgumentsFromNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
    }
}
