package app.backstack

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

/**
 * What a navigation's entries are handed to as each one is shown (ScreenEventHandler kind 5): the entry's
 * [destination], the navigation's [arguments], the [entry] and the entries from the last one shown up to it.
 */
fun interface EntryRenderer {
    fun onEntryVisible(destination: NavDestination, arguments: Bundle, entry: NavBackStackEntry, entries: List<Any?>)
}
