package app.editor

import android.app.Application
import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.contrast.ContrastGraph
import app.crop.CropNavGraph
import app.destinations.AppDestination
import app.nav.brighten.BrightenGraphRoute
import app.navigation.graphs.NavHostGraph
import app.navigation.DestinationSpec
import app.navigation.destination.DestinationConfig
import navgraph.filters.FiltersNavGraph
import app.navigation.graph.RemoveGraphDestination
import app.navigation.routes.NavRoute
import app.support.composeIn
import blur.BlurGraph
import colorize.ColorizeGraph
import colorizedialog.ColorizeDialogGraph
import sharpen.SharpenGraph
import smooth.SmoothGraph
import valmeren.navigation.ValmerenNavGraph
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import cropargs.CropImageArguments
import cropimage.CropAspectRatio
import cropimage.CropColors
import cropimage.CropImageViewModel
import cropimage.CropStyle
import app.ui.misc.ObjectHolder
import cropimage.UiStateError
import cropimage.UiStateIdle
import cropimage.UiStateReady
import cropimage.cropShapeFor
import cropimage.onImageCropped
import cropimage.sourceImage
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.background.tasks.SmoothPreviewUiEvent
import app.background.tasks.SmoothPreviewViewModel
import app.background.tasks.SmoothToolScreen
import app.beforeafter.BlurToolScreen
import app.beforeafter.BlurViewModel
import app.beforeafter.LoadingFailed
import app.colorize3.ColorizeEvent
import app.colorize3.ColorizeToolScreen
import app.colorize3.ColorizeViewModel
import app.colorize3.applyColorization
import app.bitmap.ApplyFilterCoroutine
import app.bitmap.FinishFailed as ValmerenFinishFailed
import app.bitmap.FinishSuccess as ValmerenFinishSuccess
import app.bitmap.LoadFailed as ValmerenLoadFailed
import app.bitmap.BrightenViewModel as ValmerenViewModel
import app.di.AppComponent
import arguments.BrightenImageArguments
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.u_2
import app.editor.colorize.ColorizePromptNavigator
import app.editor.colorize.ColorizePromptScreen
import arguments.ColorizeImageArguments
import app.drawing.LoadFailedEvent
import app.drawing.SharpenToolScreen
import app.drawing.SharpenViewModel
import app.editor.brighten.BrightenToolScreen
import app.editor.brighten.BrightenViewModel
import app.editor.brighten.EmptyResultEvent
import app.editor.brighten.EnhanceIdle
import app.editor.brighten.finishTool
import app.editor.brighten.intensity
import app.editor.brighten.previewImage
import app.editor.brighten.setIntensity
import app.editor.contrast.ContrastToolScreen
import app.editor.contrast.ContrastViewModel
import app.editor.contrast.finishTool
import app.editor.contrast.previewImage
import app.editor.filters.FiltersToolScreen
import app.editor.filters.createFilteredThumbnailImage
import app.editor.filters.finishTool
import app.editor.filters.selectFilterAt
import app.editor.filters.setIntensity
import app.navargs.EditToolArguments
import app.remove.RemoveImageArguments
import app.session.SavedStateHandleHolder
import app.sharpen.args.SharpenImageArguments
import app.ui.editor.EditorViewModel
import app.ui.editor.RemoveToolScreen
import app.viewmodel2.SavedStateHolder
import contrast.ContrastImageArgumentsViewModel
import filters.FiltersViewModel
import filters.ImageLoadFailed
import filters.PurchaseFailure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.ImageArguments
import providers.AdPlacementProvider
import tap.photo.boost.restoration.R
import tap.photo.boost.restoration.features.editing_tools.contrast.data.ContrastEvent
import toast.Toaster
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
    viewModels[BrightenViewModel::class.java] = { BrightenViewModel(app, it, SavedStateHandleHolder(it), io, default, component.toolTemporaryFileSaver) }
    viewModels[ContrastViewModel::class.java] = { ContrastViewModel(app, it, ContrastImageArgumentsViewModel(it), io, default) }
    viewModels[FiltersViewModel::class.java] = {
        FiltersViewModel(app, it, SavedStateHolder(it), io, default, filtersProvider, component.toolTemporaryFileSaver)
    }
    viewModels[CropImageViewModel::class.java] = { CropImageViewModel(app, CropImageArguments(it), io, component.toolTemporaryFileSaver) }
    viewModels[ColorizeViewModel::class.java] = {
        ColorizeViewModel(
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
    register(ColorizeDialogGraph(DestinationSpec(7)), DestinationSpec(7)) { navController ->
        val navigator = remember { ColorizePromptNavigator(navController) }
        ColorizePromptScreen({ navigator.onAnswer(true, navController) }, { navigator.onAnswer(false, navController) })
    }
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

@Composable
private fun BrightenTool(navController: NavController, component: AppComponent) {
    val vm = hiltViewModel<BrightenViewModel>()
    ToolEvents(navController, component, vm.eventFlow) {
        when (it) {
            is app.editor.brighten.FinishSuccess -> it.afterImageUri
            EmptyResultEvent, EnhanceIdle -> FAILED
            else -> null
        }
    }
    val preview = vm.previewImage.collectAsState()
    val intensity = vm.intensity.collectAsState()
    BrightenToolScreen({ preview.value }, { intensity.value }, vm::setIntensity, navController::navigateUp, vm::finishTool)
}

@Composable
private fun ContrastTool(navController: NavController, component: AppComponent) {
    val vm = hiltViewModel<ContrastViewModel>()
    // ShowResult only tells of each new preview: apply writes the shown one to a file.
    ToolEvents(navController, component, vm.eventFlow) { if (it == ContrastEvent.LoadFailed) FAILED else null }
    val scope = rememberCoroutineScope()
    val preview = vm.previewImage.collectAsState()
    val intensity = vm.intensity.collectAsState()
    ContrastToolScreen(
        { preview.value }, { intensity.value }, ContrastViewModel.intensityRange,
        vm::setIntensity, navController::navigateUp,
    ) {
        scope.launch(Dispatchers.Main.immediate) { vm.finishTool(component.toolTemporaryFileSaver)?.let { navController.handBack(it) } }
    }
}

@Composable
private fun FiltersTool(navController: NavController, component: AppComponent) {
    val vm = hiltViewModel<FiltersViewModel>()
    ToolEvents(navController, component, vm.eventFlow) {
        when (it) {
            is filters.FinishSuccess -> it.afterImageUri
            ImageLoadFailed, PurchaseFailure -> FAILED
            else -> null
        }
    }
    val preview = vm.previewBitmap.collectAsState()
    val selected = vm.selectedFilterIndex.collectAsState()
    val loading = vm.isLoading.collectAsState()
    val filters = vm.filters.collectAsState()
    val intensity = vm.intensity.collectAsState()
    FiltersToolScreen(
        { null }, { preview.value }, { 0f }, loading.value, selected.value, rememberLazyListState(),
        vm::createFilteredThumbnailImage, vm::selectFilterAt, filters.value, navController::navigateUp, vm::finishTool,
        { intensity.value }, vm::setIntensity,
    )
}

@Composable
private fun CropTool(navController: NavController, component: AppComponent) {
    val app = component.appContext
    val vm = hiltViewModel<CropImageViewModel>()
    val aspectRatio = rememberSaveable { mutableStateOf(CropAspectRatio.entries.first()) }
    val cropRequested = remember { mutableStateOf(false) }
    val cornerRadius = with(LocalDensity.current) { 20.dp.toPx() }
    val style = remember { CropStyle(false, 1f, CropColors.overlay, CropColors.handle, CropColors.background) }
    LaunchedEffect(vm) {
        withContext(Dispatchers.Main.immediate) {
            vm.resultFlow.collect {
                when (it) {
                    // Crop hands on both images, cut alike.
                    is cropimage.FinishSuccess -> navController.handBack(it.afterImageUri ?: it.beforeImageUri, it.beforeImageUri)
                    UiStateError -> {
                        Toaster(app).showError(R.string.editor_tool_failed)
                        navController.navigateUp()
                    }
                    // The crop failed: the screen stays, as it was.
                    UiStateIdle -> Toaster(app).showError(R.string.editor_tool_failed)
                    UiStateReady -> Unit
                }
            }
        }
    }
    val image = vm.sourceImage.collectAsState()
    val aspectRatios = remember { ObjectHolder(CropAspectRatio.entries.toList()) }
    // The tree's crop screen (what DestinationScreen kind 0 calls).
    com.bumptech.glide.c_2.f(
        image.value?.let { ObjectHolder(it) }, aspectRatios, aspectRatio.value, style, cropShapeFor(aspectRatio.value, cornerRadius),
        cropRequested.value, rememberLazyListState(), { aspectRatio.value = it }, navController::navigateUp,
        { cropRequested.value = true }, { vm.onImageCropped(it, cropRequested) },
    )
}

@Composable
private fun ColorizeTool(navController: NavController, component: AppComponent) {
    val vm = hiltViewModel<ColorizeViewModel>()
    ToolEvents(navController, component, vm.eventFlow) { if (it == ColorizeEvent.FAILURE) FAILED else null }
    val scope = rememberCoroutineScope()
    val state = vm.stateFlow.collectAsState()
    ColorizeToolScreen({ state.value?.blackAndWhite?.bitmap }, { state.value?.colorized?.bitmap }, navController::navigateUp) {
        scope.launch(Dispatchers.Main.immediate) { vm.applyColorization()?.let { navController.handBack(it) } }
    }
}

@Composable
private fun SharpenTool(navController: NavController, component: AppComponent) {
    val vm = hiltViewModel<SharpenViewModel>()
    ToolEvents(navController, component, vm.commandFlow) {
        when (it) {
            is app.drawing.FinishSuccess -> it.afterImageUri
            LoadFailedEvent -> FAILED
            else -> null
        }
    }
    SharpenToolScreen(vm, navController::navigateUp)
}

@Composable
private fun SmoothTool(navController: NavController, component: AppComponent) {
    val vm = hiltViewModel<SmoothPreviewViewModel>()
    ToolEvents(navController, component, vm.processUiEvent) {
        when (it) {
            is app.background.tasks.FinishSuccess -> it.afterImageUri
            SmoothPreviewUiEvent.ImageLoadError -> FAILED
            else -> null
        }
    }
    SmoothToolScreen(vm, navController::navigateUp)
}

@Composable
private fun BlurTool(navController: NavController, component: AppComponent) {
    val vm = hiltViewModel<BlurViewModel>()
    ToolEvents(navController, component, vm.events) {
        when (it) {
            is app.beforeafter.FinishSuccess -> it.afterImageUri
            LoadingFailed -> FAILED
            else -> null
        }
    }
    BlurToolScreen(vm, navController::navigateUp)
}

@Composable
private fun ValmerenTool(navController: NavController, component: AppComponent) {
    val vm = hiltViewModel<ValmerenViewModel>()
    ToolEvents(navController, component, vm.intensityEvents) {
        when (it) {
            is ValmerenFinishSuccess -> it.afterImageUri
            ValmerenLoadFailed, ValmerenFinishFailed -> FAILED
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
    ToolEvents(navController, component, vm.events) {
        when (it) {
            is app.ui.editor.FinishSuccess -> it.afterImageUri
            else -> null
        }
    }
    RemoveToolScreen(vm, navController::navigateUp)
}

/** The answer of [ToolEvents]' mapping for an event that ends the tool with an error. */
private val FAILED: Uri = Uri.EMPTY

/**
 * Collects a tool's one-off events while its screen shows. [resultOf] maps an event to the file it
 * hands on, to [FAILED] (the error is shown and the tool closes) or to null (nothing to do).
 */
@Composable
private fun <E> ToolEvents(navController: NavController, component: AppComponent, events: Flow<E>, resultOf: suspend (E) -> Uri?) {
    // Events may be sent from a worker thread; they are handled (and navigation runs) on the main thread.
    LaunchedEffect(events) {
        withContext(Dispatchers.Main.immediate) { events.collect { event ->
            when (val uri = resultOf(event)) {
                null -> Unit
                FAILED -> {
                    Toaster(component.appContext).showError(R.string.editor_tool_failed)
                    navController.navigateUp()
                }
                else -> navController.handBack(uri)
            }
        } }
    }
}

/** Stores the tool's result file on the screen below and goes back to it. */
private fun NavController.handBack(afterImageUri: Uri, beforeImageUri: Uri? = null) {
    EditToolArguments(this as NavHostController).storeImageUris(beforeImageUri, afterImageUri)
    navigateUp()
}
