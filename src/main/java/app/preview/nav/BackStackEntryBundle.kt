/*
 * Supplies arguments by converting the back-stack entry's argumentsHolder to a Bundle on each
 * getArguments call.
 */
package app.preview.nav

import android.os.Bundle
import arguments.ArgumentsSource
import navigation.MediaItem

class BackStackEntryBundle(
    val currentNavBackStackEntry: MediaItem
) : ArgumentsSource {
    override fun getArguments(): Bundle = currentNavBackStackEntry.argumentsHolder.toBundle()
}
