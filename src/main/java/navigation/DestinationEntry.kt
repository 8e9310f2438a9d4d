package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import screens.NavEntry

/**
 * An entry that draws its screen as a composable ([Content]); as a nav graph entry its render runs
 * that composable in the host's composition.
 */
interface DestinationEntry : NavEntry<Any> {
    override fun destination(): NavigationDestination

    @Composable
    fun Content(entry: NavBackStackEntry, controller: NavHostController)

    @Suppress("UNCHECKED_CAST")
    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content(entry, navController as NavHostController) }
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
