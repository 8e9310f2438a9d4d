package results

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import app.navigation.entry.NavEntryArgumentsSource

/** The media picker's arguments: its back-stack entry's. */
class NavEntryArguments(override val entry: NavBackStackEntry) : NavEntryArgumentsSource {
    fun bundle(): Bundle? = entry.arguments
}
