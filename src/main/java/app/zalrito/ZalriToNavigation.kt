package app.zalrito

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/** The AI style destination (the tree's ZalriToDestination spec) with its two arguments. */
const val ZALRI_TO_ROUTE = "ZalriToDestination?image={image}&source_location={source_location}"

/**
 * Adds the AI style screen. [createViewModel] builds its view model from the destination's saved
 * state (its arguments) and the route sender the view model's directions use.
 */
internal fun NavGraphBuilder.aiStyleGraph(
    navController: NavController,
    createViewModel: (SavedStateHandle, navigate: (String) -> Unit) -> ZalriToViewModel,
) {
    composable(
        ZALRI_TO_ROUTE,
        arguments = listOf(
            navArgument("image") { type = NavType.StringType; nullable = true; defaultValue = null },
            navArgument("source_location") { type = NavType.StringType; nullable = true; defaultValue = null },
        ),
    ) {
        val viewModel: ZalriToViewModel = viewModel(
            // The view model sends its routes from its worker threads; the NavController takes them on the main thread.
            factory = viewModelFactory {
                initializer {
                    val mainThread = Handler(Looper.getMainLooper())
                    createViewModel(createSavedStateHandle()) { route -> mainThread.post { navController.navigate(route) } }
                }
            },
        )
        val source by viewModel.sourceImage.collectAsStateWithLifecycle()
        val result by viewModel.resultImage.collectAsStateWithLifecycle()
        // The transformation of a user without premium waits for the screen to take its start.
        LaunchedEffect(viewModel) { viewModel.premiumRequired.collect {} }
        // The result opens the image preview (before and after, save, share).
        LaunchedEffect(viewModel) { viewModel.results.collect { route -> navController.navigate(route) } }
        val image = result ?: source
        val loading = viewModel.isLoading
        AiStyleScreen(image, loading) { navController.popBackStack() }
    }
}
