package app.navigation.entry

import androidx.navigation.NavBackStackEntry

/** A screen's arguments: the back-stack entry whose arguments they are. */
interface NavEntryArgumentsSource {
    val entry: NavBackStackEntry
}
