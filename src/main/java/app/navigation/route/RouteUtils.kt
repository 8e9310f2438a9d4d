package app.navigation.route

import androidx.navigation.NavBackStackEntry
import app.navigation.core.NavArgumentValue
import kotlinx.coroutines.flow.StateFlow

/** The results other screens hand a back-stack entry. */
object RouteUtils {
    /** The result under [key] in [entry]'s saved state, [default] until one is handed. */
    @JvmStatic
    fun <T> getResultFlow(entry: NavBackStackEntry, key: String, default: T): StateFlow<T> = navresults.resultFlow(entry, key, default)

    /** The query route of destination [name] with the encoded [values] (home's entry builds the AI style's so). */
    @JvmStatic
    fun buildRoute(name: String, vararg values: NavArgumentValue): String = name.withArgumentValues(*values)
}
