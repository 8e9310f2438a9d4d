package app.args

import navhost.NavHostControllerSource

/** The results a screen leaves in its nav host's current back-stack entry (app/camera/ActionRunner kinds 14, 15). */
object ArgumentStore {
    /** Drops the result [key] once it has been taken. */
    @JvmStatic
    fun remove(source: NavHostControllerSource, key: String) {
        source.hostController().currentBackStackEntry?.savedStateHandle?.remove<Any?>(key)
    }
}
