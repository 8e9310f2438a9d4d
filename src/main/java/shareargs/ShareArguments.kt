package shareargs

import androidx.navigation.NavBackStackEntry
import app.navigation.entry.NavEntryArgumentsSource

/** The share screen's arguments. */
class ShareArguments(override val entry: NavBackStackEntry) : NavEntryArgumentsSource
