package app.wellevex

import android.net.Uri
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.routes.NavRoute
import app.support.composeIn
import screens.NavEntry
import picker.PickerDirections.Companion.SELECTED_IMAGES as MEDIA_PICKER_SELECTED_IMAGE_URI_LIST
import directions.AiGenerationDirections
import kotlinx.coroutines.flow.update

/**
 * The entry of the first commit's AiGenerationGraph (its start destination, AppDestination kind 17
 * "AiGenerationScreenDestination?type"): the screen that turns a typed prompt into a generation request.
 * [createViewModel] builds its view model from the destination's arguments and its directions.
 */
class AiGenerationEntry(
    private val destination: NavRoute,
    private val createViewModel: (SavedStateHandle, AiGenerationDirections) -> AiGenerationViewModel,
) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) { AiGenerationRoute(entry, navController, createViewModel) }
    }
}

@androidx.compose.runtime.Composable
private fun AiGenerationRoute(
    entry: NavBackStackEntry,
    navController: NavController,
    createViewModel: (SavedStateHandle, AiGenerationDirections) -> AiGenerationViewModel,
) {
    val viewModel: AiGenerationViewModel = viewModel(
        factory = viewModelFactory { initializer { createViewModel(createSavedStateHandle(), AiGenerationDirections(navController)) } },
    )
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The blocked-words dialog's flag, which the first commit's intent rules (ScreenEventHandler kind 2) raise.
    val showBlockedWordsDialog = remember { mutableStateOf<Any?>(false) }
    val onIntent = remember(viewModel) {
        app.photo.actions.ScreenEventHandler(
            app.navigation.ScreenNavigator(navController), viewModel, showBlockedWordsDialog,
            results.PreviousEntryResults(navController), app.camera.DestinationContent(viewModel.aiGenerationDirections), 2,
        )
    }
    // A photo picked for the prompt comes back from the media picker into the screen's state.
    val picked by entry.savedStateHandle.getStateFlow<ArrayList<String>?>(MEDIA_PICKER_SELECTED_IMAGE_URI_LIST, null).collectAsState()
    LaunchedEffect(picked) {
        val image = picked?.firstOrNull() ?: return@LaunchedEffect
        entry.savedStateHandle.remove<ArrayList<String>>(MEDIA_PICKER_SELECTED_IMAGE_URI_LIST)
        viewModel.uiState.update { state -> state.copy(selectedImageUri = Uri.parse(image)) }
    }
    AiGenerationScreen(state, showBlockedWordsDialog.value == true, { showBlockedWordsDialog.value = false }, { onIntent(it) }) {
        navController.navigate(app.navigation2.ScreenDestination(3).mediaPickerRoute(analyticsFeature = "ai_generation", analyticsLocation = "ai_generation"))
    }
}
