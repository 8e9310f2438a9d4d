package app.zalrito

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import app.loader.HideLoader
import app.loader.ShowLoader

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
        val image by viewModel.resultImage.collectAsStateWithLifecycle()
        var loading by remember { mutableStateOf(false) }
        LaunchedEffect(viewModel) {
            viewModel.events.collect { event ->
                when (event) {
                    is ShowLoader -> loading = true
                    HideLoader -> loading = false
                }
            }
        }
        // The transformation of a user without premium waits for the screen to take its start.
        LaunchedEffect(viewModel) { viewModel.startEvents.collect { loading = true } }
        AiStyleScreen(image, loading) { navController.popBackStack() }
    }
}
