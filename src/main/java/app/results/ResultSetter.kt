package app.results

import navhost.NavHostControllerSource

/** Hands a dialog's result back to the screen below it. */
object ResultSetter {
    /** Stores [value] under [key] in the previous entry's saved state, where that screen reads its results. */
    @JvmStatic
    fun setResult(holder: NavHostControllerSource, key: String, value: Any?) {
        holder.hostController().previousBackStackEntry?.savedStateHandle?.set(key, value)
    }
}
