/*
 * Serves ArgumentsSource by taking a Bundle from the wrapped back stack entry on each getArguments
 * call.
 */
package app.nav.host

import android.os.Bundle
import app.nav.arguments.ArgumentsSource
import ja.k

class BackStackEntryArgs(private val currentNavBackStackEntry: k) : ArgumentsSource {
    override fun getArguments(): Bundle {
        return currentNavBackStackEntry.h.a()
    }
}
