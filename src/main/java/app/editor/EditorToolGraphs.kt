package app.editor

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.Composable
import app.state3.ResultBox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.lifecycle.ViewModel
import androidx.lifecycle.p0
import app.analytics.ProcessingViewModel
import app.navargs.EditToolArguments
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastViewModel
import app.analytics.AnalyticsViewModel
import app.background.tasks.SmoothPreviewUiEvent
import app.callbacks.LambdaDispatcher
import app.ui.compose.ConstantFunction0
import app.background.tasks.SmoothPreviewViewModel
import app.drawing.ComponentActionInvoker
import graphics.BitmapHolder
import app.drawing.ControlItem
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import app.beforeafter.BlurViewModel
import app.beforeafter.LoadingFailed
import app.bitmap.ApplyFilterCoroutine
import app.colorize2.ColorizeViewModel
import app.bitmap.BrightenViewModel as ValmerenViewModel
import app.contrast.ContrastGraph
import app.crop.CropNavGraph
import app.destinations.AppDestination
import app.di.AppComponent
import app.drawing.LoadFailedEvent
import androidx.compose.foundation.layout.width
import app.drawing.SharpenViewModel
import app.editor.brighten.BrightenToolScreen
import app.editor.brighten.BrightenViewModel
import app.editor.contrast.ContrastViewModel
import app.nav.brighten.BrightenGraphRoute
import app.navargs.NavControllerArguments
import app.navigation.DestinationSpec
import app.navigation.destination.DestinationConfig
import app.navigation.graph.RemoveGraphDestination
import app.navigation.graphs.NavHostGraph
import app.remove.RemoveImageArguments
import app.session.SavedStateHandleHolder
import app.sharpen.args.SharpenImageArguments
import app.toast.ToasterViewModel
import app.ui.editor.EditorViewModel
import app.ui.editor.RemoveToolScreen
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
import cropimage.CropImageViewModel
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
import singleentry.SingleGraphEntry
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
    viewModels.putIfAbsent(ProcessingViewModel::class.java) { component.processingViewModel() }
    viewModels.putIfAbsent(ToastViewModel::class.java) { ToastViewModel(component.toaster) }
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
    // The result's colorize run (the result entry's ResultEffect).
    viewModels[ColorizeViewModel::class.java] = { ColorizeViewModel(component.transformationManager, component.analytics) }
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

    fun register(graph: NavHostGraph, entry: screens.NavEntry<Any>) {
        component.navGraphs[graph.javaClass] = graph
        component.navGraphEntries[graph.javaClass] = setOf(entry)
    }
    // The Dagger module's entries (app/di/AppModule.kt): one SingleGraphEntry a tool graph, in the module's forms.
    register(BrightenGraphRoute(AppDestination(3)), SingleGraphEntry(AppDestination(3), 0.toByte(), 0.toByte()))
    register(ColorizeGraph(AppDestination(4)), SingleGraphEntry(AppDestination(4), 0.toByte(), '\u0000'))
    register(ContrastGraph(AppDestination(6)), SingleGraphEntry(AppDestination(6), 0.toByte(), 0))
    register(CropNavGraph(AppDestination(12)), SingleGraphEntry(AppDestination(12)))
    register(SharpenGraph(AppDestination(19)), SingleGraphEntry(AppDestination(19), 0))
    register(ValmerenNavGraph(AppDestination(24)), SingleGraphEntry(AppDestination(24), 0.toByte()))
    register(SmoothGraph(AppDestination(25)), SingleGraphEntry(AppDestination(25), 0.toShort()))
    register(FiltersNavGraph(AppDestination(29)), SingleGraphEntry(AppDestination(29), '\u0000'))
    register(RemoveGraphDestination(DestinationConfig.RemoveDestination), SingleGraphEntry(DestinationConfig.RemoveDestination, 0.toByte()))
    register(BlurGraph(DestinationConfig.BlurDestination), SingleGraphEntry(DestinationConfig.BlurDestination, '\u0000'))
    // The yes/no question before a colorize; the answer goes to the screen below (the result entry's ResultEffect).
    register(ColorizeDialogGraph(DestinationSpec(7)), SingleGraphEntry(DestinationSpec(7), '\u0000'))
}

/**
 * The screen of the tool [name] (its destination's name) that no first-commit entry draws: sharpen, smooth, blur, remove
 * and under-eye, each its first-commit screen over its view model. The compare tools' screens are Material 2 scaffolds
 * that draw white on the theme's ground: they take the app's dark palette (as the settings and post-save screens do),
 * under the status bar too.
 */
@Composable
internal fun EditorToolScreen(name: String, navController: NavController) {
    MaterialTheme(colors = darkColors()) {
        Box(Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
            when (name) {
                "SharpenDestination" -> SharpenTool(navController)
                "SmoothDestination" -> SmoothTool(navController)
                "BlurDestination" -> BlurTool(navController)
                "RemoveDestination" -> RemoveTool(navController)
                "ValmerenDestination" -> ValmerenTool(navController)
            }
        }
    }
}

@Composable
private fun SharpenTool(navController: NavController) {
    val vm = hiltViewModel<SharpenViewModel>()
    // The screen's intents go to the first commit's sharpen intent handler, LambdaDispatcher kind 26.
    val onIntent = remember(vm, navController) { LambdaDispatcher(26, vm, navController as NavHostController) }
    // The spinner from a loading's start (RefreshEvent: the photo's and Apply's, MediaStoreQuery kind 1) to its end.
    val busy = remember { mutableStateOf(false) }
    ToolEvents(navController, vm.commandFlow) {
        busy.value = it == app.drawing.RefreshEvent || (busy.value && it != app.drawing.PreviewReadyEvent)
        when (it) {
            is app.drawing.FinishSuccess -> it.afterImageUri
            LoadFailedEvent, app.drawing.ErrorEvent -> TOOL_FAILED
            else -> null
        }
    }
    // The first commit's sharpen screen (mode 0: UiHelpers.ImageComparison, its auto control UiHelpers.AutoControlItem);
    // the view model's autoMaskState holds the original.
    ToolScreen(0, onIntent, vm.autoEnabledState.collectAsState().value, vm.hasAutoMaskState.collectAsState().value, vm.resultState.collectAsState().value,
        vm.autoMaskState.collectAsState().value, vm.showOriginal.collectAsState().value,
        vm.brushProgressState.collectAsState().value, vm.intensityState.collectAsState().value,
        vm.selectedControlState.collectAsState().value, vm.savingState.collectAsState().value || busy.value,
        vm.previewMaskState.collectAsState().value, vm.flagState.collectAsState().value, 16)
}

@Composable
private fun SmoothTool(navController: NavController) {
    val vm = hiltViewModel<SmoothPreviewViewModel>()
    // The screen's intents go to the first commit's smooth intent handler, LambdaDispatcher kind 28.
    val onIntent = remember(vm, navController) { LambdaDispatcher(28, vm, navController as NavHostController) }
    // The spinner from a loading's start (the photo's and Apply's, MediaStoreQuery kind 2) to its end.
    val busy = remember { mutableStateOf(false) }
    ToolEvents(navController, vm.processUiEvent) {
        busy.value = it == SmoothPreviewUiEvent.InitiateLoading || (busy.value && it != SmoothPreviewUiEvent.Ready)
        when (it) {
            is app.background.tasks.FinishSuccess -> it.afterImageUri
            SmoothPreviewUiEvent.ImageLoadError -> TOOL_FAILED
            else -> null
        }
    }
    // The first commit's smooth screen (mode 1: MiscUtils.ComparisonScreen, its auto control MiscUtils.AutoControlItem).
    ToolScreen(1, onIntent, vm.autoActive.collectAsState().value, vm.isAutoAvailable.collectAsState().value, vm.finalPreview.collectAsState().value,
        vm.sourceBitmap.collectAsState().value, vm.showOriginal.collectAsState().value,
        vm.brushSizeProgress.collectAsState().value, vm.smoothValue.collectAsState().value,
        vm.controlModeState.collectAsState().value, vm.isProcessing.collectAsState().value || busy.value,
        vm.viewerMask.collectAsState().value, true, 18)
}

@Composable
private fun BlurTool(navController: NavController) {
    val vm = hiltViewModel<BlurViewModel>()
    // The spinner while Apply (MediaStoreQuery kind 5) saves.
    val busy = remember { mutableStateOf(false) }
    ToolEvents(navController, vm.events) {
        if (it == app.drawing.RefreshEvent) busy.value = true
        when (it) {
            is app.beforeafter.FinishSuccess -> it.afterImageUri
            LoadingFailed, app.drawing.ErrorEvent -> TOOL_FAILED
            else -> null
        }
    }
    // The first commit's blur screen (mode 2: ToolUiComponents.ComparePanel, its auto control ToolUiComponents.AutoLabelButton),
    // the mask revealed after an auto render.
    ToolScreen(2, vm::onEvent, vm.autoEnabled.collectAsState().value, vm.hasContent.collectAsState().value, vm.previewBitmap.collectAsState().value,
        vm.resultBitmap.collectAsState().value, vm.loading.collectAsState().value, vm.brushProgress.collectAsState().value,
        vm.intensity.collectAsState().value, vm.selectedControlFlow.collectAsState().value, busy.value,
        vm.lastBitmap.collectAsState().value, vm.showProgress.collectAsState().value, 28)
}

/**
 * A tool's first-commit screen (ComponentActionInvoker [mode]; its panel ToggleGroupContent [mode]): the photo ([original]
 * while [comparing], else [preview]) with the brush ring while [comparing], the [mask] over it while [showMask] (not
 * while comparing), the auto toggle at [auto] while [autoAvailable], and a spinner over it while [saving]. Compare held
 * shows the original (press and release: ConstantFunction0 [pressKind] and [pressKind] + 1).
 */
@Composable
private fun ToolScreen(
    mode: Int, onIntent: Function1<*, *>, auto: Boolean, autoAvailable: Boolean, preview: Bitmap?, original: Bitmap?, comparing: Boolean,
    brush: Float, intensity: Float, control: Enum<*>, saving: Boolean, mask: Bitmap?, showMask: Boolean, pressKind: Int,
) {
    val photo = (if (comparing) original else preview)?.let(::BitmapHolder)
    Box(Modifier.fillMaxSize()) {
        ComponentActionInvoker(
            { ResultBox(photo) }, brush, intensity, comparing, ControlItem.entries, control, showMask && !comparing, autoAvailable,
            mask?.let(::BitmapHolder), auto, { pressed: Boolean -> ConstantFunction0(if (pressed) pressKind else pressKind + 1, onIntent).invoke() },
            onIntent, 0, mode,
        ).invoke(currentComposer, 0)
        if (saving) CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}

@Composable
private fun ValmerenTool(navController: NavController) {
    val vm = hiltViewModel<ValmerenViewModel>()
    ToolResults(navController, vm, 1)
    val preview = vm.intensityFlow.collectAsState()
    val intensity = vm.savedIntensityFlow.collectAsState()
    BrightenToolScreen({ preview.value }, { intensity.value }, { vm.savedIntensityState.value = it }, navController::navigateUp) {
        vm.viewModelScope.launch(block = ApplyFilterCoroutine(vm, 1))
    }
}

@Composable
private fun RemoveTool(navController: NavController) {
    val vm = hiltViewModel<EditorViewModel>()
    ToolResults(navController, vm, 4)
    RemoveToolScreen(vm, navController as NavHostController)
}

/**
 * Collects a tool's one-off events while its screen shows through the first commit's collector
 * (androidx.lifecycle.p0: [variant] 1 the under-eye tool's, 4 the remove tool's, with StateCollector).
 */
@Composable
private fun ToolResults(controller: NavController, viewModel: ViewModel, variant: Int) {
    val processing = hiltViewModel<ProcessingViewModel>()
    val toast = hiltViewModel<ToastViewModel>()
    val loading = remember { mutableStateOf(false) }
    LaunchedEffect(viewModel) {
        withContext(Dispatchers.Main.immediate) {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                p0(viewModel, processing, EditToolArguments(controller), controller as NavHostController, toast, loading, continuation, variant)
                    .invokeSuspend(Result.success(Unit))
            }
        }
    }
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
