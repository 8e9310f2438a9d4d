package app.editor

import android.app.Application
import android.net.Uri
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.analytics.AnalyticsViewModel
import app.analytics.TrackScreenView
import app.background.tasks.SmoothPreviewUiEvent
import app.background.tasks.SmoothPreviewViewModel
import app.background.tasks.SmoothToolScreen
import app.beforeafter.BlurToolScreen
import app.beforeafter.BlurViewModel
import app.beforeafter.LoadingFailed
import app.bitmap.ApplyFilterCoroutine
import app.bitmap.FinishFailed as ValmerenFinishFailed
import app.bitmap.FinishSuccess as ValmerenFinishSuccess
import app.bitmap.LoadFailed as ValmerenLoadFailed
import app.bitmap.BrightenViewModel as ValmerenViewModel
import app.contrast.ContrastGraph
import app.crop.CropNavGraph
import app.destinations.AppDestination
import app.di.AppComponent
import app.drawing.LoadFailedEvent
import app.drawing.SharpenToolScreen
import app.drawing.SharpenViewModel
import app.editor.brighten.BrightenToolScreen
import app.editor.brighten.BrightenViewModel
import app.editor.colorize.ColorizePromptNavigator
import app.editor.colorize.ColorizePromptScreen
import app.editor.colorize.ColorizeStatus
import app.editor.colorize.ColorizeToolScreen
import app.editor.contrast.ContrastToolScreen
import app.editor.contrast.ContrastViewModel
import app.editor.filters.FiltersToolScreen
import app.editor.filters.ProgressFlow
import app.nav.brighten.BrightenGraphRoute
import app.navargs.NavControllerArguments
import app.navigation.DestinationSpec
import app.navigation.destination.DestinationConfig
import app.navigation.graph.RemoveGraphDestination
import app.navigation.graphs.NavHostGraph
import app.navigation.routes.NavRoute
import app.remove.RemoveImageArguments
import app.session.SavedStateHandleHolder
import app.sharpen.args.SharpenImageArguments
import app.support.composeIn
import app.toast.ToasterViewModel
import app.ui.common.LoadingOverlay
import app.ui.editor.EditorViewModel
import app.ui.editor.RemoveToolScreen
import app.ui.misc.ObjectHolder
import app.ui.misc.ValueHolder
import app.ui5.ColorizeImageViewModel
import app.viewmodel2.SavedStateHolder
import arguments.BrightenImageArguments
import arguments.ColorizeImageArguments
import blur.BlurGraph
import colorize.ColorizeGraph
import colorizedialog.ColorizeDialogGraph
import com.google.firebase.messaging.u_2
import contrast.ContrastImageArgumentsViewModel
import cropargs.CropImageArguments
import cropimage.CropAspectRatio
import cropimage.CropColors
import cropimage.CropImageViewModel
import cropimage.CropStyle
import cropimage.cropShapeFor
import filters.FiltersViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import navgraph.filters.FiltersNavGraph
import navigation.ImageArguments
import providers.AdPlacementProvider
import sharpen.SharpenGraph
import smooth.SmoothGraph
import toast.Toaster
import valmeren.navigation.ValmerenNavGraph
import y60.ThumbnailSource

/**
 * The editor tools on the nav host: each tool's graph (the tree's graph classes, under the routes of
 * their destinations, "BrightenDestination/{image}", "ContrastDestination/{image}", ...), the entry
 * that draws its screen, and its view model for hiltViewModel(). A tool opens on the "image"
 * argument, changes it by its control and hands the result file back to the screen below it
 * (ArgumentsFromEditTool_AFTER_IMAGE_URI, see [EditToolArguments]); close goes back unchanged.
 */
fun registerEditorTools(component: AppComponent) {
    val app = component.appContext as Application
    val io = component.ioDispatcher
    val default = component.defaultDispatcher
    val filtersProvider by lazy { AdPlacementProvider(app, component.moshi, io) }
    val viewModels = component.hiltViewModels
    // The screens' analytics and toasts (the other parts' entries take the same ones).
    viewModels.putIfAbsent(AnalyticsViewModel::class.java) { component.analyticsViewModel() }
    viewModels.putIfAbsent(ToasterViewModel::class.java) { ToasterViewModel(component.toaster) }
    viewModels[BrightenViewModel::class.java] = { BrightenViewModel(app, it, SavedStateHandleHolder(it), io, default, component.toolTemporaryFileSaver) }
    viewModels[ContrastViewModel::class.java] = {
        ContrastViewModel(app, it, ContrastImageArgumentsViewModel(it), io, default, component.toolTemporaryFileSaver)
    }
    viewModels[FiltersViewModel::class.java] = {
        FiltersViewModel(app, it, SavedStateHolder(it), io, default, filtersProvider, component.toolTemporaryFileSaver)
    }
    viewModels[CropImageViewModel::class.java] = { CropImageViewModel(app, CropImageArguments(it), io, component.toolTemporaryFileSaver) }
    viewModels[ColorizeImageViewModel::class.java] = {
        ColorizeImageViewModel(
            app, ColorizeImageArguments(it), io, component.toolPermanentFileSaver,
            component.prefsHolder(2), component.toolResolutionProvider, component.premiumStatus,
        )
    }
    viewModels[SharpenViewModel::class.java] = {
        SharpenViewModel(
            app, it, SharpenImageArguments(it), io, default,
            component.toolPermanentFileSaver, component.toolResolutionProvider, component.sharpenEngine,
        )
    }
    viewModels[SmoothPreviewViewModel::class.java] = {
        SmoothPreviewViewModel(
            app, it, ImageArguments(it), io, default,
            component.toolPermanentFileSaver, component.toolResolutionProvider, component.smoothEngine,
        )
    }
    viewModels[BlurViewModel::class.java] = {
        BlurViewModel(
            app, it, ThumbnailSource(it), io, default,
            component.toolPermanentFileSaver, component.toolResolutionProvider, component.blurEngine,
        )
    }
    viewModels[ValmerenViewModel::class.java] = {
        ValmerenViewModel(
            app, it, BrightenImageArguments(it), io, default, component.toolPermanentFileSaver,
            component.toolResolutionProvider, u_2(component.landmarkDetector, default),
        )
    }
    viewModels[EditorViewModel::class.java] = {
        EditorViewModel(
            app, RemoveImageArguments(it), io, default, component.toolPermanentFileSaver,
            component.toolResolutionProvider, component.miganInpainter, Toaster(app),
        )
    }

    fun register(graph: NavHostGraph, destination: NavRoute, screen: @Composable (NavController) -> Unit) {
        component.navGraphs[graph.javaClass] = graph
        component.navGraphEntries[graph.javaClass] = setOf(ToolEntry(destination) { _, controller -> screen(controller) })
    }
    register(BrightenGraphRoute(AppDestination(3)), AppDestination(3)) { BrightenTool(it, component) }
    register(ColorizeGraph(AppDestination(4)), AppDestination(4)) { ColorizeTool(it, component) }
    register(ContrastGraph(AppDestination(6)), AppDestination(6)) { ContrastTool(it, component) }
    register(CropNavGraph(AppDestination(12)), AppDestination(12)) { CropTool(it, component) }
    register(SharpenGraph(AppDestination(19)), AppDestination(19)) { SharpenTool(it, component) }
    register(ValmerenNavGraph(AppDestination(24)), AppDestination(24)) { ValmerenTool(it, component) }
    register(SmoothGraph(AppDestination(25)), AppDestination(25)) { SmoothTool(it, component) }
    register(FiltersNavGraph(AppDestination(29)), AppDestination(29)) { FiltersTool(it, component) }
    register(RemoveGraphDestination(DestinationConfig.RemoveDestination), DestinationConfig.RemoveDestination) { RemoveTool(it, component) }
    register(BlurGraph(DestinationConfig.BlurDestination), DestinationConfig.BlurDestination) { BlurTool(it, component) }
    // The yes/no question before a colorize; the answer goes to the screen below (app.editor.colorize.ColorizeRequest).
    register(ColorizeDialogGraph(DestinationSpec(7)), DestinationSpec(7)) { ColorizePromptTool(it) }
}

/** An entry of a tool's graph: the tool's destination and its screen there. */
private class ToolEntry(
    private val destination: NavRoute,
    private val content: @Composable (NavBackStackEntry, NavController) -> Unit,
) : screens.NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) { content(entry, navController) }
    }
}

// The six tools below are DestinationScreen's kinds (13, 16, 1, 0, 15, 7), written as that entry draws them: their
// entries become DestinationScreen(kind, destination) once it is in the build.
@Composable
private fun BrightenTool(controller: NavController, component: AppComponent) {
    TrackScreenView(hiltViewModel<AnalyticsViewModel>(), "brighten_screen")
    val viewModel = hiltViewModel<BrightenViewModel>()
    val toastViewModel = hiltViewModel<ToasterViewModel>()
    val previewImage = viewModel.previewImage.collectAsState()
    val intensity = viewModel.intensity.collectAsState()
    val navArguments = remember { NavControllerArguments(controller) }
    val isSaving = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        viewModel.handleEvents(navArguments, controller, toastViewModel, isSaving)
    }
    if (isSaving.value) {
        LoadingOverlay(messageRes = 2131951704)
    }
    BrightenToolScreen(
        { previewImage.value },
        { intensity.value },
        viewModel::setIntensity,
        controller::navigateUp,
        viewModel::finishTool,
    )
}
@Composable
private fun ContrastTool(controller: NavController, component: AppComponent) {
    TrackScreenView(hiltViewModel<AnalyticsViewModel>(), "contrast_screen")
    val viewModel = hiltViewModel<ContrastViewModel>()
    val toastViewModel = hiltViewModel<ToasterViewModel>()
    val previewImage = viewModel.previewImage.collectAsState()
    val intensity = viewModel.intensity.collectAsState()
    val navArguments = remember { NavControllerArguments(controller) }
    val isSaving = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        viewModel.handleEvents(navArguments, controller, toastViewModel, isSaving)
    }
    if (isSaving.value) {
        LoadingOverlay(messageRes = 2131951704)
    }
    ContrastToolScreen(
        { previewImage.value },
        { intensity.value },
        ValueHolder(ContrastViewModel.intensityRange),
        viewModel::setIntensity,
        controller::navigateUp,
        viewModel::finishTool,
    )
}
@Composable
private fun FiltersTool(controller: NavController, component: AppComponent) {
    TrackScreenView(hiltViewModel<AnalyticsViewModel>(), "filters_screen")
    val filtersViewModel = hiltViewModel<FiltersViewModel>()
    val toastViewModel = hiltViewModel<ToasterViewModel>()
    val listState = rememberLazyListState()
    val originalImage = filtersViewModel.originalImage.collectAsState()
    val filteredImage = filtersViewModel.filteredImage.collectAsState()
    val selectedFilterIndex = filtersViewModel.selectedFilterIndex.collectAsState()
    val progress = ProgressFlow(2, filtersViewModel.progress).collectAsState(0f)
    val isProcessing = filtersViewModel.isProcessing.collectAsState()
    val navArguments = remember { NavControllerArguments(controller) }
    val isSaving = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        filtersViewModel.handleEvents(navArguments, controller, toastViewModel, isSaving)
    }
    if (isSaving.value) {
        LoadingOverlay(messageRes = 2131951704)
    }
    FiltersToolScreen(
        { originalImage.value },
        { filteredImage.value },
        { progress.value },
        isProcessing.value,
        selectedFilterIndex.value,
        listState,
        filtersViewModel::createFilteredThumbnailImage,
        { filter -> filtersViewModel.selectFilter(filter, controller) },
    )
}
@Composable
private fun CropTool(controller: NavController, component: AppComponent) {
    TrackScreenView(hiltViewModel<AnalyticsViewModel>(), "crop_screen")
    val cropViewModel = hiltViewModel<CropImageViewModel>()
    val toastViewModel = hiltViewModel<ToasterViewModel>()
    val aspectRatios = remember { ObjectHolder(CropAspectRatio.values().toList()) }
    val cornerRadius = with(LocalDensity.current) { 20.dp.toPx() }
    val sourceImage = cropViewModel.sourceImage.collectAsState()
    val navArguments = remember { NavControllerArguments(controller) }
    val aspectRatio = rememberSaveable { mutableStateOf(CropAspectRatio.values().first()) }
    val isSaving = remember { mutableStateOf(false) }
    val cropRequested = remember { mutableStateOf(false) }
    val cropShape = remember { derivedStateOf { cropShapeFor(aspectRatio.value, cornerRadius) } }
    val cropStyle = remember {
        CropStyle(false, 1f, CropColors.overlay, CropColors.handle, CropColors.background)
    }
    LaunchedEffect(Unit) {
        cropViewModel.handleEvents(navArguments, controller, toastViewModel, isSaving)
    }
    if (isSaving.value) {
        LoadingOverlay(messageRes = 2131951704)
    }
    val image = sourceImage.value
    com.bumptech.glide.c_2.f(
        if (image != null) ObjectHolder(image) else null,
        aspectRatios,
        aspectRatio.value,
        cropStyle,
        cropShape.value,
        cropRequested.value,
        rememberLazyListState(),
        { aspectRatio.value = it },
        controller::navigateUp,
        {
            isSaving.value = true
            cropRequested.value = true
        },
        { cropped -> cropViewModel.onImageCropped(cropped, cropRequested) },
    )
}
@Composable
private fun ColorizeTool(controller: NavController, component: AppComponent) {
    val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()
    TrackScreenView(analyticsViewModel, "colorize_screen")
    val viewModel = hiltViewModel<ColorizeImageViewModel>()
    val toastViewModel = hiltViewModel<ToasterViewModel>()
    val uiState = viewModel.uiState.collectAsState()
    val status = remember { mutableStateOf<ColorizeStatus?>(null) }
    val navArguments = remember { NavControllerArguments(controller) }
    LaunchedEffect(Unit) {
        viewModel.handleEvents(analyticsViewModel, toastViewModel, controller, navArguments, status)
    }
    when (status.value) {
        ColorizeStatus.Colorizing -> LoadingOverlay(messageRes = 2131951779)
        ColorizeStatus.Saving -> LoadingOverlay(messageRes = 2131951704)
        else -> {}
    }
    ColorizeToolScreen(
        { uiState.value.originalImage },
        { uiState.value.colorizedImage },
        { analyticsViewModel.trackColorizeClosed(controller) },
        viewModel::applyColorization,
    )
}

@Composable
private fun ColorizePromptTool(controller: NavController) {
    val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()
    TrackScreenView(analyticsViewModel, "colorize_yes_no_screen")
    val navigator = remember { ColorizePromptNavigator(controller) }
    val onAnswer: (Boolean) -> Unit = { colorize -> navigator.onAnswer(colorize, controller) }
    ColorizePromptScreen(
        {
            analyticsViewModel.trackColorizeAnswer(true)
            onAnswer(true)
        },
        {
            analyticsViewModel.trackColorizeAnswer(false)
            onAnswer(false)
        },
    )
}
@Composable
private fun SharpenTool(navController: NavController, component: AppComponent) {
    val vm = hiltViewModel<SharpenViewModel>()
    ToolEvents(navController, vm.commandFlow) {
        when (it) {
            is app.drawing.FinishSuccess -> it.afterImageUri
            LoadFailedEvent -> TOOL_FAILED
            else -> null
        }
    }
    SharpenToolScreen(vm, navController::navigateUp)
}

@Composable
private fun SmoothTool(navController: NavController, component: AppComponent) {
    val vm = hiltViewModel<SmoothPreviewViewModel>()
    ToolEvents(navController, vm.processUiEvent) {
        when (it) {
            is app.background.tasks.FinishSuccess -> it.afterImageUri
            SmoothPreviewUiEvent.ImageLoadError -> TOOL_FAILED
            else -> null
        }
    }
    SmoothToolScreen(vm, navController::navigateUp)
}

@Composable
private fun BlurTool(navController: NavController, component: AppComponent) {
    val vm = hiltViewModel<BlurViewModel>()
    ToolEvents(navController, vm.events) {
        when (it) {
            is app.beforeafter.FinishSuccess -> it.afterImageUri
            LoadingFailed -> TOOL_FAILED
            else -> null
        }
    }
    BlurToolScreen(vm, navController::navigateUp)
}

@Composable
private fun ValmerenTool(navController: NavController, component: AppComponent) {
    val vm = hiltViewModel<ValmerenViewModel>()
    ToolEvents(navController, vm.intensityEvents) {
        when (it) {
            is ValmerenFinishSuccess -> it.afterImageUri
            ValmerenLoadFailed, ValmerenFinishFailed -> TOOL_FAILED
            else -> null
        }
    }
    val preview = vm.intensityFlow.collectAsState()
    val intensity = vm.savedIntensityFlow.collectAsState()
    BrightenToolScreen({ preview.value }, { intensity.value }, { vm.savedIntensityState.value = it }, navController::navigateUp) {
        vm.viewModelScope.launch(block = ApplyFilterCoroutine(vm, 1))
    }
}

@Composable
private fun RemoveTool(navController: NavController, component: AppComponent) {
    val vm = hiltViewModel<EditorViewModel>()
    ToolEvents(navController, vm.events) {
        when (it) {
            is app.ui.editor.FinishSuccess -> it.afterImageUri
            else -> null
        }
    }
    RemoveToolScreen(vm, navController::navigateUp)
}

/**
 * Collects a tool's one-off events while its screen shows (see [collectToolEvents]): [resultOf] maps
 * an event to the file the tool hands back, to [TOOL_FAILED] or to null.
 */
@Composable
private fun <E> ToolEvents(controller: NavController, events: Flow<E>, resultOf: (E) -> Uri?) {
    val toastViewModel = hiltViewModel<ToasterViewModel>()
    val navArguments = remember { NavControllerArguments(controller) }
    LaunchedEffect(events) { collectToolEvents(events, navArguments, controller, toastViewModel, mutableStateOf(false), resultOf) }
}
