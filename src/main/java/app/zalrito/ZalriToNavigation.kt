package app.zalrito

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.ai.nav.EntryViewModels
import app.di.AppComponent
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/** The AI style destination (the tree's ZalriToDestination spec) with its two arguments. */
const val ZALRI_TO_ROUTE = "ZalriToDestination?image={image}&source_location={source_location}"

/**
 * Adds the AI style screen: the tree's AiFeatureEntry (kind 1) over ZalriToViewModel, whose routes go to
 * the NavController on the main thread.
 */
internal fun NavGraphBuilder.aiStyleGraph(navController: NavController, component: AppComponent) {
    composable(
        ZALRI_TO_ROUTE,
        arguments = listOf(
            navArgument("image") { type = NavType.StringType; nullable = true; defaultValue = null },
            navArgument("source_location") { type = NavType.StringType; nullable = true; defaultValue = null },
        ),
    ) { entry ->
        val navigate = remember(entry) {
            val mainThread = Handler(Looper.getMainLooper())
            val send: (String) -> Unit = { route -> mainThread.post { navController.navigate(route) } }
            send
        }
        val aiStyle = remember(entry) { component.aiStyleEntry(navigate) }
        EntryViewModels(
            entry,
            mapOf(
                ZalriToViewModel::class to { handle -> component.zalriToViewModel(handle, navigate) },
                analytics.AnalyticsViewModel::class to { _ -> component.analyticsViewModel() },
                premium.viewmodel.PremiumViewModel::class to { _ -> component.premiumViewModel() },
                connectivity.ConnectivityViewModel::class to { _ -> component.connectivityViewModel() },
            ),
        ) {
            aiStyle.Content(entry, navController as NavHostController)
        }
    }
}
