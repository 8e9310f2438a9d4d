package app.navigation

/** The nav host's controller, set once its NavHost is composed (null before). */
typealias NavControllerState = androidx.compose.runtime.MutableState<androidx.navigation.NavController?>
