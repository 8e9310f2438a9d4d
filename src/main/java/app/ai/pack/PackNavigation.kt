package app.ai.pack

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.navigation.routes.NavRoute
import app.support.composeIn
import screens.NavEntry
import androidx.lifecycle.viewModelScope
import app.ai.packwaiting.CountdownTicker
import app.ai.packwaiting.PackWaitingViewModel
import app.navigation.PaywallRoutes
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.background.tasks.MultiTaskSuspendLambda

/**
 * The AI avatar pack's waiting screen on the first commit's nav host (kind 23, in AiImageGraph: the pack generates on
 * the server under the preset's model). Its upload (kind 11) is the first commit's ScreenDestinationRenderer variant 1,
 * its results (kind 22) variant 5.
 */
class PackWaitingEntry(
    private val destination: NavRoute,
    private val createWaitingViewModel: (SavedStateHandle) -> PackWaitingViewModel,
) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) { PackWaitingRoute(navController, createWaitingViewModel) }
    }
}

@Composable
private fun PackWaitingRoute(navController: NavController, createWaitingViewModel: (SavedStateHandle) -> PackWaitingViewModel) {
    // The tree's pack waiting (AppDestination kind 23): PackWaitingViewModel starts the pack on the server, counts the
    // estimated wait down and opens the results (AppDestination.packResultsRoute) through the app's navigator.
    val viewModel: PackWaitingViewModel = viewModel(factory = viewModelFactory { initializer { createWaitingViewModel(createSavedStateHandle()) } })
    val prompt by viewModel.prompt.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()
    // No free generation left for a free user: the paywall. The first commit's MultiTaskSuspendLambda kind 9 hands
    // the view model's events to the screen's callback.
    val onEvent: (Any?) -> Any? = { navController.navigate(PaywallRoutes.build("ai_avatars_pack")) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel, block = MultiTaskSuspendLambda(viewModel, onEvent, null, 9) as suspend CoroutineScope.() -> Unit)
    PackWaitingScreen(viewModel.title, prompt, error != null, onRetry = {
        viewModel._error.value = null
        viewModel.viewModelScope.launch(block = CountdownTicker(viewModel, null, 0))
    }) { navController.popBackStack() }
}

