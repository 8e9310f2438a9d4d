package app.wellevex

import android.net.Uri
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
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
import app.aigeneration.AiGenerationScreenState
import app.aigeneration2.AiGenerationType
import app.navigation.DestinationSpec.Companion.boostBalanceErrorRoute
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
    var showBlockedWordsDialog by remember { mutableStateOf(false) }
    val onIntent = remember(viewModel) { AiGenerationIntentHandler(viewModel) { showBlockedWordsDialog = true } }
    // A photo picked for the prompt comes back from the media picker into the screen's state.
    val picked by entry.savedStateHandle.getStateFlow<ArrayList<String>?>(MEDIA_PICKER_SELECTED_IMAGE_URI_LIST, null).collectAsState()
    LaunchedEffect(picked) {
        val image = picked?.firstOrNull() ?: return@LaunchedEffect
        entry.savedStateHandle.remove<ArrayList<String>>(MEDIA_PICKER_SELECTED_IMAGE_URI_LIST)
        viewModel.uiState.update { state -> state.copy(selectedImageUri = Uri.parse(image)) }
    }
    AiGenerationScreen(state, showBlockedWordsDialog, { showBlockedWordsDialog = false }, onIntent) {
        navController.navigate(app.navigation2.ScreenDestination(3).mediaPickerRoute(analyticsFeature = "ai_generation", analyticsLocation = "ai_generation"))
    }
}

/**
 * What each intent of the AI generation screen does to the view model's state. The tree holds the
 * same rules in app.photo.actions.ScreenEventHandler (case 2), a merged class that stays out of
 * the build: a prompt with a blocked word opens the blocked-words dialog and generates nothing.
 */
class AiGenerationIntentHandler(
    private val viewModel: AiGenerationViewModel,
    private val showBlockedWordsDialog: () -> Unit,
) : (AiGenerationIntent) -> Unit {
    override fun invoke(intent: AiGenerationIntent) {
        val state = viewModel.uiState
        when (intent) {
            OnBack -> viewModel.aiGenerationDirections.navigateBack()
            is OnGenerateClick ->
                if (intent.isContainBlockedWord) showBlockedWordsDialog()
                // As the image preview hands back its generation (ImagePreviewIntentHandler): a cost above the balance opens the balance error.
                else if (!viewModel.localBoostStateProvider.canAfford(state.value.boostCost)) viewModel.aiGenerationDirections.navController.navigate(
                    boostBalanceErrorRoute(state.value.boostCost, "ai_" + state.value.type.name.lowercase(), state.value.promptText.text, "AiGeneration"),
                )
                // The tree's handing back (kind 2 of ScreenEventHandler): the request goes to the screen below.
                else app.camera.DestinationContent.saveAiGenerationResult(
                    viewModel, results.PreviousEntryResults(viewModel.aiGenerationDirections.navController),
                    app.camera.DestinationContent(viewModel.aiGenerationDirections),
                )
            OnInspirePrompt -> {
                val prompts = viewModel.inspiredPrompts.imageResolutions.value.let {
                    when (state.value.type) {
                        AiGenerationType.IMAGE -> it.imagePrompts
                        AiGenerationType.VIDEO -> it.videoPrompts
                    }
                }
                // With no prompts the state is left as it is; a picked prompt puts the cursor at its end.
                if (prompts.isNotEmpty()) {
                    val prompt = prompts.random()
                    state.update { it.copy(promptText = TextFieldValue(prompt, TextRange(prompt.length))) }
                }
            }
            OnShowAspectRatioSheet -> state.update { it.copy(showAspectRatioSheet = true) }
            OnHideAspectRatioSheet -> state.update { it.copy(showAspectRatioSheet = false) }
            OnDismissError -> state.update { it.copy(showErrorDialog = false) }
            is UpdatePromptText -> state.update { it.copy(promptText = intent.text) }
            is SelectAspectRatio -> state.update { it.copy(selectedAspectRatio = intent.aspectRatio) }
            UnhandledIntent, IgnoredIntent -> Unit
        }
    }
}
