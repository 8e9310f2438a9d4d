package navigation

/** Compose's FocusManager under the name the AI generation screen's click handlers take it by. */
typealias NavigationHandler = androidx.compose.ui.focus.FocusManager
