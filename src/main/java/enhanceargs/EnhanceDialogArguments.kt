package enhanceargs

import androidx.navigation.NavBackStackEntry
import app.navigation.entry.NavEntryArgumentsSource

/** The enhance dialog's arguments (image, albumName, fromLocation). */
class EnhanceDialogArguments(override val entry: NavBackStackEntry) : NavEntryArgumentsSource
