package app.zalrito

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.di.AppComponent
import app.navigator.NavigatorActions
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/** The AI style destination (the tree's ZalriToDestination spec) with its two arguments. */
const val ZALRI_TO_ROUTE = "ZalriToDestination?image={image}&source_location={source_location}"

/**
 * Adds the AI style screen: the tree's AiFeatureEntry (kind 1) over ZalriToViewModel, whose routes go out
 * through the app's navigator.
 */
internal fun NavGraphBuilder.aiStyleGraph(navController: NavController, component: AppComponent) {
    composable(
        ZALRI_TO_ROUTE,
        arguments = listOf(
            navArgument("image") { type = NavType.StringType; nullable = true; defaultValue = null },
            navArgument("source_location") { type = NavType.StringType; nullable = true; defaultValue = null },
        ),
    ) { entry ->
        // Its view models come from the app's graph through hiltViewModel() (AppComponent.hiltViewModels).
        val aiStyle = remember(entry) { component.aiStyleEntry { route -> NavigatorActions.navigate(component.navigator, route) } }
        aiStyle.Content(entry, navController as NavHostController)
    }
}
