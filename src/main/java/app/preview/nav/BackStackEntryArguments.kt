package app.preview.nav

import android.os.Bundle
import arguments.ArgumentsSource
import navigation.MediaItem

class BackStackEntryArguments(
    val currentNavBackStackEntry: MediaItem
) : ArgumentsSource {
    /**
     * Calls toBundle on every request; nothing is cached here.
     */
    override fun getArguments(): Bundle = currentNavBackStackEntry.argumentsHolder.toBundle()
}
