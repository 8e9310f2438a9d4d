/*
 * Provides a suspend lambda whose behaviour depends on `stage`, with its two untyped targets cast
 * to whatever that stage expects. Stage 0 responds to a tool selection on the enhance screen. For
 * marked tools it reuses a cached image for the current tool snapshot, or builds an ENHANCE
 * request from the enabled tools, enqueues it and replaces the observer job. For BeautifyBase
 * items it enables or disables tools instead. Stage 1 animates an EnhanceUseCase, and any other
 * stage exports a uri through an ExportViewModel and reports the result.
 */
package app.coroutines

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.home.loader.AnimationOptions
import app.home.loader.EnhanceUseCase
import app.coroutine.CoroutineLauncher
import app.content.model.ServiceType
import app.dispatch.SwitchLambda
import app.loader.TransformationRequest
import app.transform.TransformationManager
import app.tool.intent.BeautifyBase
import app.tool.intent.BokehBase
import app.tool.intent.ColorsEntry
import app.tool.intent.FaceEnhanceDefault
import app.tool.intent.FaceEnhancePlus
import app.tool.intent.LowLightFix
import app.tool.intent.ToolItem
import app.export.EnhanceSuccess
import app.export.Success
import app.export.ExportViewModel

/**
 * Casts happen only inside invoke, so targets that don't match the stage fail with
 * ClassCastException when the lambda runs, not when it is built.
 */
class EnhanceTransformCoroutine(val firstTarget: Any, val enhanceEnabled: Boolean, val secondTarget: Any, val stage: Int) : suspend (Any?) -> Unit {

    /**
     * This is always stage 0, with the tool in firstTarget and the view model in secondTarget.
     */
    constructor(item: ToolItem, viewModel: EnhanceViewModel, enhanceEnabled: Boolean) : this(item, enhanceEnabled, viewModel, 0)

    override suspend fun invoke(scope: Any?) {
        when (stage) {
            0 -> {
                val args = firstTarget as ToolItem
                val viewModel = secondTarget as EnhanceViewModel
                val toolsState = viewModel.toolsStateManager
                if (args.isMarked()) {
                    val snapshot = toolsState.snapshot()
                    // A cached uri for the same tool-state snapshot skips enqueuing a new
                    // transformation.
                    var cachedUri = viewModel.toolImageCacheManager.findCachedUri(snapshot);
                    if (cachedUri == null) {
                        // FaceEnhanceDefault takes precedence: if both face tools are on,
                        // "boostformer" is chosen. Only Plus gives "codeformer", and neither gives
                        // null.
                        val faceModel = if (toolsState.isEnabled(FaceEnhanceDefault)) {
                            "boostformer";
                        } else {
                            if (toolsState.isEnabled(FaceEnhancePlus)) "codeformer" else null
                        }
                        // Picks the first enabled BokehBase entry. For example, an enabled bokeh
                        // with strength 0.5 sends the bokeh flag true and strength 0.5, while no
                        // enabled bokeh sends false and null.
                        val entry = toolsState.toolStates.entries.find { toolEntry ->
                            toolEntry.key is BokehBase && toolEntry.value
                        }
                        val bokeh = if (entry != null) entry.key as? BokehBase else null;
                        val strength = if (bokeh != null) bokeh.strength else null;
                        val request = TransformationRequest(
                            viewModel.restorationId, ServiceType.ENHANCE, viewModel.originalImageUri,
                            null, null, false, false, null, null,
                            null, null, null, null, null, null, null,
                            toolsState.isEnabled(FaceEnhanceDefault) || toolsState.isEnabled(FaceEnhancePlus),
                            toolsState.isEnabled(LowLightFix), toolsState.isEnabled(ColorsEntry), faceModel, strength != null,
                            strength, viewModel.premiumHandler.current().id, 131064
                        )
                        val transformationId = TransformationManager.enqueueTransformation(viewModel.imageTransformationManager, request)
                        // The id is stored before the observer starts, so the view model already
                        // holds the id that the new job follows.
                        viewModel.transformationId = transformationId
                        val previousJob = viewModel.enhanceJob;
                        // Cancelling the earlier enhanceJob leaves only the observer for the
                        // newest request running.
                        previousJob?.cancel(null)
                        val viewModelScope = viewModel.viewModelScope;
                        viewModel.enhanceJob = CoroutineLauncher.launch(
                            viewModelScope,
                            null, null, ObserveTransformationEventsCoroutine(viewModel, transformationId, null, 1), 3
                        )
                    } else {
                        // On a cache hit the cached uri goes straight to the view model, with its
                        // error handler and a SwitchLambda as callbacks.
                        viewModel.runEnhanceWithDefaults(
                            null, cachedUri,
                            viewModel::onTransformationError,
                            SwitchLambda(viewModel, 3), 5
                        )
                    }
                } else if (args is BeautifyBase) {
                    if (enhanceEnabled) {
                        // Turning enhance on enables just this item's kind.
                        viewModel.setToolsEnabled(true, args.kind)
                    } else {
                        val selectedTools = viewModel.getSelectedSubTools()
                        // Turning it off disables a copy of all currently selected sub-tools, not
                        // only this item.
                        viewModel.setToolsEnabled(false, selectedTools.copyOf())
                    }
                }
            }
            1 -> {
                val useCase = firstTarget as EnhanceUseCase
                // The target is 1.0 when enhance is enabled and 0.8 otherwise, using the given
                // animation options.
                val target = if (enhanceEnabled) 1.0F else 0.8F;
                val animationOptions = secondTarget as AnimationOptions
                EnhanceUseCase.animateTo(useCase, target, animationOptions, null, 12)
            }
            else -> {
                val uri = secondTarget as Uri;
                val exportViewModel = firstTarget as ExportViewModel;
                val imageExporter = exportViewModel.exportToStorageProvider
                val mutableStateFlow = exportViewModel.mutableSaveState;
                // The save state is true while the export runs and is set back to false once it
                // returns.
                mutableStateFlow.updateState(null, true);
                val enhanceOutcome = if (!enhanceEnabled) {
                    imageExporter.exportOriginal(uri)
                } else {
                    val notPremium = !exportViewModel.premiumHandler.isPremium();
                    // Enhanced export receives whether the user lacks premium.
                    imageExporter.exportEnhanced(uri, notPremium)
                }
                mutableStateFlow.updateState(null, false);
                // Only EnhanceSuccess and Success are handled. Any other outcome leaves no message
                // and sends no event.
                when (enhanceOutcome) {
                    is EnhanceSuccess -> exportViewModel.toaster.show(enhanceOutcome.message)
                    is Success -> {
                        // The save is recorded in preferences before the content uri is sent to
                        // saveEvents, which suspends until the uri is sent.
                        exportViewModel.userSavePreferences.markSaved();
                        val saveEvents = exportViewModel.saveEvents;
                        saveEvents.send(enhanceOutcome.contentUri)
                    }
                }
            }
        }
    }
}
