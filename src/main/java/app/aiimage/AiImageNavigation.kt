package app.aiimage

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import java.io.File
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.actions.ActionQueue
import app.analytics.ProcessingViewModel
import app.analytics.events.analyticsEvent
import app.brarelor.AiImageIntentHandler
import app.brarelor.TitleAction
import androidx.compose.runtime.MutableState
import app.common.DialogHost
import app.export.ExportFailed
import app.export.ExportViewModel
import app.export.Success
import app.navigation.aiimage.ScreenMode
import app.util.AppUtils
import app.util.logEvent
import androidx.compose.runtime.currentComposer
import app.navigation.aiimage.AiImageContext
import app.state3.ResultBox
import app.state3.ResultOptions
import app.ui2.LoaderSource
import app.ui2.PremiumUpsellComponents
import tap.photo.boost.restoration.R
import ui.model.PresetThemeUiModel

/**
 * Shares a result file with other apps through the app's FileProvider (its authority is the
 * package name), as the app shares its other results.
 */
fun shareImage(context: Context, resultUri: Uri) {
    val file = File(requireNotNull(resultUri.path))
    ShareCompat.IntentBuilder(context)
        .setType("image/*")
        .addStream(FileProvider.getUriForFile(context, context.packageName, file))
        .startChooser()
}

/**
 * The entry of the first commit's AiImageGraph (its start destination, AppDestination kind 21 "AiImageDestination"
 * with its twelve arguments): the AI image screen over the component's AiImageViewModel; its taps go to the tree's
 * AiImageIntentHandler (with the screen's ProcessingViewModel for analytics and the ExportViewModel as its save gate:
 * the upgrade offer of a first save, the save upsell of a later one, then the save into the device's photos).
 */
class AiImageEntry(private val destination: NavRoute, private val component: app.di.AppComponent) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) { AiImageRoute(navController, component) }
    }
}

@androidx.compose.runtime.Composable
private fun AiImageRoute(navController: NavController, component: app.di.AppComponent) {
    val viewModel: AiImageViewModel = viewModel(factory = viewModelFactory { initializer { component.aiImageViewModel(createSavedStateHandle()) } })
    val analytics: ProcessingViewModel = viewModel(key = "processing", factory = viewModelFactory { initializer { component.processingViewModel() } })
    val saveGate: ExportViewModel = viewModel(key = "save", factory = viewModelFactory { initializer { component.exportViewModel() } })
    val result by viewModel.resultUri.collectAsStateWithLifecycle()
    val loading by viewModel.loadingInfo.collectAsStateWithLifecycle()
    val failed by viewModel.hasError.collectAsStateWithLifecycle()
    val saved by viewModel.savedUri.collectAsStateWithLifecycle()
    val compareHint by viewModel.comparison.hintVisible.collectAsStateWithLifecycle()
    val groups by viewModel.presetGroups.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val isPremium = component.premiumStatus.premiumFlow.collectAsState()
    val showSheet = remember { mutableStateOf(false) }
    val presetGroups = remember { mutableStateOf<List<PresetThemeUiModel>?>(null) }
    presetGroups.value = groups
    val selectedPreset = remember { mutableStateOf(false) }
    val showPaywall = remember { mutableStateOf(false) }
    val showSaveDialog = remember { mutableStateOf(false) }
    val showSaveWarning = remember { mutableStateOf(false) }
    val showPaywallPrompt = remember { mutableStateOf(false) }
    val save = { viewModel.resultUri.value?.let { saveGate.saveTransformedImage("ai_image", it) }; Unit }
    val handler = remember(viewModel, analytics, saveGate) {
        AiImageIntentHandler(
            analytics, viewModel, DialogHost(component.toaster) { name -> logEvent(analytics, analyticsEvent(name)) }, saveGate,
            onDismiss = save, onFinish = { navController.popBackStack() }, ActionQueue(), showSheet, presetGroups,
            selectedPreset, isPremium, showPaywall, showSaveDialog, showSaveWarning, showPaywallPrompt,
        )
    }
    LaunchedEffect(saveGate) {
        saveGate.saveEventFlow.collect { outcome ->
            when (outcome) {
                is Success -> viewModel.markSaved(outcome.contentUri)
                is ExportFailed -> component.toaster.show(outcome.messageRes ?: R.string.error_message_save_failed)
            }
        }
    }
    val paywall = { navController.navigate("PurchaseSubscriptionDestination?source_location=ai_image") }
    // Edit prompt: a user without Pro gets the paywall; with Pro the generator opens for a new prompt.
    if (showPaywall.value) {
        LaunchedEffect(Unit) {
            showPaywall.value = false
            if (isPremium.value) navController.navigate("AiGenerationScreenDestination?type=IMAGE") else paywall()
        }
    }
    val shown = viewModel.presetState.selectedItem.collectAsStateWithLifecycle()
    // The first commit's TitleAction kind 0: the prompt shown over the image, held as the screen's state.
    @Suppress("UNCHECKED_CAST")
    val prompt = remember(viewModel) { TitleAction(viewModel, 0).invoke() as MutableState<String> }
    val aiImageContext = remember(viewModel, context, prompt.value) {
        AiImageContext(prompt.value, viewModel.screenMode == ScreenMode.PROMPT) { viewModel.resultUri.value?.let { shareImage(context, it) } }
    }
    val loader = if (viewModel.screenMode == ScreenMode.CATEGORIES_WITH_PRESETS) null else LoaderSource.REVEAL
    AppUtils.EditorScreen(
        viewModel.title, aiImageContext, loading, ResultBox(viewModel.sourceUri), ResultBox(result), ResultBox(viewModel.placeholderImageUrl),
        ResultBox(result), stringResource(R.string.ai_image_generating), true, failed, ResultOptions(groups?.flatMap { it.presets }.orEmpty()),
        shown.value, compareHint, saved != null, loader, handler, currentComposer, 0,
    )
    if (showSheet.value) {
        AiImagePresetSheet(groups.orEmpty(), shown.value, handler) { showSheet.value = false }
    }
    if (showSaveDialog.value) {
        AiImageDialog(
            stringResource(R.string.ai_image_save_dialog_title), stringResource(R.string.ai_image_save_dialog_message),
            stringResource(R.string.ai_image_save_dialog_upgrade), { showSaveDialog.value = false; paywall() },
            stringResource(R.string.ai_image_save_dialog_save), { showSaveDialog.value = false; save() },
        )
    }
    if (showSaveWarning.value) {
        // A save with its ad: the tree's save upsell (PremiumUpsellComponents.UpsellDialog), save with an ad or without ads (Pro).
        PremiumUpsellComponents.UpsellDialog(
            { showSaveWarning.value = false }, { showSaveWarning.value = false; save() }, { showSaveWarning.value = false; paywall() },
        )
    }
    if (showPaywallPrompt.value && !isPremium.value) {
        AiImageDialog(
            stringResource(R.string.ai_image_compare_upgrade_title), stringResource(R.string.ai_image_compare_upgrade_message),
            stringResource(R.string.ai_image_save_dialog_upgrade), { showPaywallPrompt.value = false; paywall() },
            stringResource(R.string.ai_image_not_now), { showPaywallPrompt.value = false },
        )
    }
}
