package enhanceargs

import androidx.navigation.NavBackStackEntry
import app.navigation.entry.NavEntryArgumentsSource

/** The enhance screen's arguments (image). */
class EnhanceScreenArguments(override val entry: NavBackStackEntry) : NavEntryArgumentsSource
