package app.preview.nav

import android.os.Bundle
import navargs.ArgumentsSource
import navigation.MediaItem

class BackStackEntryArguments(
    val currentNavBackStackEntry: MediaItem
) : ArgumentsSource {
    /**
     * Reads the entry's arguments (a fresh copy) on every request; nothing is cached here.
     */
    override fun getArguments(): Bundle = currentNavBackStackEntry.arguments ?: Bundle()

    /** [getArguments] under the name the preview's entry calls it. */
    fun arguments(): Bundle = getArguments()
}
