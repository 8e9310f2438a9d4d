package arguments

import app.navigation.host.NavHostControllerHolder

/** Hands [value] under [key] to the screen below (the holder's controller's previous back-stack entry) as its result. */
fun putValue(holder: NavHostControllerHolder, key: String, value: Any?) {
    holder.navHostController.previousBackStackEntry?.savedStateHandle?.set(key, value)
}
