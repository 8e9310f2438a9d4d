// Navigation Compose's NavHost under the shrunk name the lowered nav host (app.actions.SlotLambda case 2) calls.
package i2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.support.composeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow

@Suppress("UNCHECKED_CAST")
object c_2 {
    /**
     * NavHost(navController, startDestination, modifier, route, enter, exit, popEnter, popExit, builder); a null
     * pop transition is the enter or exit one, as NavHost's defaults.
     */
    @JvmStatic
    fun q(
        navController: NavController?, startDestination: String?, modifier: Modifier, route: String?,
        enterTransition: Function1<*, *>, exitTransition: Function1<*, *>, popEnterTransition: Function1<*, *>?,
        popExitTransition: Function1<*, *>?, builder: Function1<*, *>, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        val enter = enterTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
        val exit = exitTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition
        NavHost(
            navController as NavHostController, startDestination!!, modifier, route = route,
            enterTransition = enter, exitTransition = exit,
            popEnterTransition = (popEnterTransition ?: enter) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
            popExitTransition = (popExitTransition ?: exit) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
            builder = builder as NavGraphBuilder.() -> Unit,
        )
    }

    /**
     * LazyColumn(modifier, content) in the same lowered form as [n] (MultiCaseLambda case 2's list under its
     * scaffold's padding, every other argument left at LazyColumn's default).
     */
    @JvmStatic
    fun m(
        modifier: Modifier, state: Any?, contentPadding: Any?, verticalArrangement: Any?, horizontalAlignment: Any?,
        flingBehavior: Any?, reverseLayout: Boolean, overscrollEffect: Any?, content: Function1<*, *>,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        androidx.compose.foundation.lazy.LazyColumn(modifier, content = content as LazyListScope.() -> Unit)
    }

    /** LazyRow(modifier, contentPadding, horizontalArrangement, content), the tool row; its other arguments keep LazyRow's defaults. */
    @JvmStatic
    fun n(
        modifier: Modifier, state: Any?, contentPadding: PaddingValues, horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Any?, flingBehavior: Any?, reverseLayout: Boolean, overscrollEffect: Any?, content: Function1<*, *>,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        LazyRow(modifier, contentPadding = contentPadding, horizontalArrangement = horizontalArrangement, content = content as LazyListScope.() -> Unit)
    }
}
