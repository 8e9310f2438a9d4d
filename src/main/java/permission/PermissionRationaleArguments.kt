package permission

import androidx.navigation.NavBackStackEntry
import app.navigation.entry.NavEntryArgumentsSource

/** The photo-access rationale's arguments (isComingFromWalkThrough). */
class PermissionRationaleArguments(override val entry: NavBackStackEntry) : NavEntryArgumentsSource
