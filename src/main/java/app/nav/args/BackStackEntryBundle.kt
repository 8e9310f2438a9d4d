/*
 * Adapts a MediaItem to ArgumentsSource by returning its stateHolder contents, converted to a
 * Bundle, as the arguments.
 */
package app.nav.args

import android.os.Bundle
import arguments.ArgumentsSource
import navigation.MediaItem

class BackStackEntryBundle(
    private val currentNavBackStackEntry: MediaItem
) : ArgumentsSource {

    override fun getArguments(): Bundle? {
        return currentNavBackStackEntry.stateHolder.toBundle()
    }
}
