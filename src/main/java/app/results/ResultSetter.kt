package app.results

import navhost.NavHostControllerSource

/** Hands a screen's result back (SwitchedFunction kinds 0 and 24): [value] under [key] in the previous entry's saved state. */
object ResultSetter {
    @JvmStatic
    fun setResult(holder: NavHostControllerSource, key: String, value: Any?) {
        holder.hostController().previousBackStackEntry?.savedStateHandle?.set(key, value)
    }
}
