package app.navigation.route

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.StateFlow

/** The results other screens hand a back-stack entry. */
object RouteUtils {
    /** The result under [key] in [entry]'s saved state, [default] until one is handed. */
    @JvmStatic
    fun <T> getResultFlow(entry: NavBackStackEntry, key: String, default: T): StateFlow<T> = navresults.resultFlow(entry, key, default)
}
