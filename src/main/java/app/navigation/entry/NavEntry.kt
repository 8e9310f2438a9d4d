package app.navigation.entry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.navigation.routes.NavRoute

/**
 * An entry of the nav host written as plain composables (the merged multi-screen entries): the
 * destination it is registered under and the screen it draws there. Its screen is drawn by
 * [renderEntry] or, as some entries name it, [renderContent] or [Content]; each entry implements one of the three.
 */
interface NavEntry : screens.NavEntry<Any> {
    val destination: NavRoute

    override fun destination(): NavRoute = destination

    @Composable
    fun renderEntry(currentNavEntry: NavBackStackEntry, controller: NavController): Unit = renderContent(currentNavEntry, controller)

    @Composable
    fun renderContent(currentNavEntry: NavBackStackEntry, controller: NavController): Unit =
        Content(currentNavEntry, controller as NavHostController)

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { renderEntry(entry, navController) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** The destination, as some entries name it (MivoViaNavEntry). */
    fun route(): NavRoute = destination

    /** The screen, as some entries name it (MivoViaNavEntry). */
    @Composable
    fun Content(currentNavEntry: NavBackStackEntry, controller: NavHostController): Unit = renderEntry(currentNavEntry, controller)
}
