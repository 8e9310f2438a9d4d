/*
 * Turns each UI event into state changes on the enhance screen: AbstractEffect objects drive
 * cancel, save, mode switching and the confirm or restore dialog, while ToolIntent events pick
 * what a chosen tool does. Most tool and save actions are not run directly but wrapped in a step
 * object and passed, with the view model and the AdManager, to
 * DialogHost.showEnhanceInterstitialThen; others navigate by route name or flip Compose flags.
 * EnhancedImagesViewModel carries five shared snapshot fields, savedStateSnapshot, beforeBitmap,
 * afterBitmap, comparisonState and toolImageCacheSnapshot. ProgressState copies them back into
 * live state, and the discard paths and ProgressState set all five to null afterwards.
 */
package app.coroutines

import ads2.AdManager
import app.analytics.ProcessingViewModel
import app.callbacks.DispatchFunction
import app.coroutines.EditorStateAction as EnhanceStep
import app.coroutines.ShowDialogAction as ToolLoadStep
import app.dispatch.BackgroundTask
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State as ReadableState
import app.editing.tools.ComparisonMode
import app.editing.tools.DefaultMode
import app.editing.tools.ProcessingMode
import app.editing.tools.SecondaryMode
import app.editing.tools.ToolMode
import app.encoding.AbstractEncoder
import app.export.ExportViewModel
import app.intents.ComposableFunction
import network.LoadState
import network.ServiceSuccess
import app.messaging.MessagingUtils
import results.ResultWrapper
import app.tool.intent.BeautifyEntry
import app.tool.intent.BeautifyTool
import app.tool.intent.BlurEdit
import app.tool.intent.BrightenEdit
import app.tool.intent.ColorizeEdit
import app.tool.intent.ContrastEdit
import app.tool.intent.CropEdit
import app.tool.intent.ValmerenEdit
import app.tool.intent.FaceEnhanceBase
import app.tool.intent.FaceEnhanceDefault
import app.tool.intent.FaceEnhanceOff
import app.tool.intent.FaceEnhancePlus
import app.tool.intent.FaceEnhancer
import app.tool.intent.FiltersEdit
import app.tool.intent.RemoveEdit
import app.tool.intent.SharpenTool
import app.tool.intent.SmoothTool
import app.tool.intent.ToolIntent
import app.util4.ComposeUtils

/**
 * Keeps no state beyond its constructor arguments, so every effect lands in the passed
 * MutableState holders and view models; the ReadableState inputs are read when each event arrives,
 * not captured earlier.
 */
class EnhanceIntentHandler(
    val onCancel: () -> Unit,
    val controller: DialogHost,
    val state: EnhancedImagesViewModel,
    val saveManager: ExportViewModel,
    val onFinish: () -> Unit,
    val defaultTool: ToolMode,
    val analytics: ProcessingViewModel,
    val scope: AdManager,
    val modeState: MutableState<ToolMode>,
    val colorizeTooltipVisible: MutableState<Boolean>,
    val isPremium: ReadableState<Boolean>,
    // shown when the first save has to be confirmed
    val historyStore: MutableState<Boolean>,
    val showFirstSaveTooltip: MutableState<Boolean>,
    val isBusy: ReadableState<Boolean>,
    val isSaving: ReadableState<Boolean>,
    val showDialog: MutableState<Boolean>,
    val imageSource: ReadableState<LoadState<*>>,
) : (ComposableFunction) -> Unit {
    /**
     * Event types other than AbstractEffect and ToolIntent fall to the empty else and are ignored;
     * inside the AbstractEffect branch each object is matched by equality and the first matching
     * branch wins.
     */
    override fun invoke(event: ComposableFunction) {
        val navigator = controller.navigator
        val enhanceState = state
        // tools holds the per-tool image cache and enhanceToolsState each tool's on/off flag; both
        // expose a mutable entries map that the restore and promote paths below clear and refill.
        val tools = enhanceState.toolImageCacheManager
        val enhanceToolsState = enhanceState.toolsStateManager
        when (event) {
            is AbstractEffect -> when (event) {
                BooleanStateBox -> {
                    onCancel()
                }
                // Same interstitial path as SyncCounter; only the EnhanceStep number differs, 1
                // here and 2 there.
                GridLayoutResult -> {
                    DialogHost.showEnhanceInterstitialThen(
                        enhanceState,
                        scope,
                        EnhanceStep(enhanceState, 1)
                    )
                }
                SyncCounter -> {
                    DialogHost.showEnhanceInterstitialThen(
                        enhanceState,
                        scope,
                        EnhanceStep(enhanceState, 2)
                    )
                }
                BackEffect -> {
                    onCancel()
                }
                // modeState is handed to the DispatchFunction of kind 10, so the deferred action
                // has the mode holder after the interstitial.
                DisposableHandle -> {
                    DialogHost.showEnhanceInterstitialThen(
                        enhanceState,
                        scope,
                        DispatchFunction(
                            10,
                            enhanceState,
                            modeState
                        )
                    )
                }
                SortableItem -> {
                    colorizeTooltipVisible.value = true
                }
                ImagePreviewViewModel.instance -> {
                    navigator.navigate("enhance_loading", null, false)
                }
                // Decides what saving does, in order: a non-premium user with any enabled tool
                // whose hasOptions is true is sent to enhance_plus; otherwise an upgrade prompt
                // wins over the ad tooltip, and only when neither applies does onFinish run.
                // Example: non-premium with tools {A on, no options; B off, with options} passes
                // the loop because B is off, then reaches the save checks.
                PlusCheck -> {
                    if (!isPremium.value) {
                        val enabledTools = enhanceToolsState.entries
                        if (enabledTools.isNotEmpty()) {
                            for (entry in enabledTools.entries) {
                                val enabled = entry.value
                                val tool = entry.key
                                if (enabled && tool.hasOptions) {
                                    navigator.navigate("enhance_plus", null, false)
                                    // This return leaves invoke itself, not only the loop, so none
                                    // of the save checks below run for this event.
                                    return
                                }
                            }
                        }
                    }
                    val promptUpgrade = saveManager.shouldPromptUpgrade
                    if (promptUpgrade) {
                        historyStore.value = true
                        navigator.navigate("first_save", null, false)
                    } else if (!isPremium.value && saveManager.showAd) {
                        showFirstSaveTooltip.value = true
                    } else {
                        onFinish()
                    }
                }
                // While busy, a save in progress only opens the dialog; otherwise the snapshot is
                // discarded and the mode returns to defaultTool. When idle, the current image
                // result's before and after are cached in the view model and the mode becomes
                // DefaultMode.
                CountedItem -> {
                    // Captured before the branch but used only on the idle path; the busy path
                    // sets defaultTool instead.
                    val unchanged = DefaultMode
                    if (isBusy.value) {
                        if (isSaving.value) {
                            showDialog.value = true
                        } else {
                            // Clearing all five snapshot fields makes a later ProgressState
                            // restore nothing, since each of its restore steps is guarded by a
                            // null check.
                            enhanceState.savedStateSnapshot = null
                            enhanceState.beforeBitmap = null
                            enhanceState.afterBitmap = null
                            enhanceState.comparisonState = null
                            enhanceState.toolImageCacheSnapshot = null
                            modeState.value = defaultTool
                        }
                    } else {
                        val resolvedValue = imageSource.value
                        val extracted = MessagingUtils.getValueOrNull(resolvedValue)
                        // A null value passes the cast and leaves before and after null, which
                        // cacheResults receives as they are; a non-null value must be a
                        // ResultWrapper or the cast throws.
                        val resultWrapper = extracted as ResultWrapper?
                        val before = resultWrapper?.before
                        val after = resultWrapper?.after
                        enhanceState.cacheResults(before, after)
                        modeState.value = unchanged
                    }
                }
                // Same busy handling as CountedItem, but the idle path also promotes the enhanced
                // image: the after URI becomes the original, and the mode becomes SecondaryMode.
                SwipeConstants -> {
                    val processingMode = SecondaryMode
                    if (isBusy.value) {
                        if (isSaving.value) {
                            showDialog.value = true
                        } else {
                            enhanceState.savedStateSnapshot = null
                            enhanceState.beforeBitmap = null
                            enhanceState.afterBitmap = null
                            enhanceState.comparisonState = null
                            enhanceState.toolImageCacheSnapshot = null
                            modeState.value = defaultTool
                        }
                    } else {
                        val resolvedValue = imageSource.value
                        val extracted = MessagingUtils.getValueOrNull(resolvedValue)
                        val resultWrapper = extracted as ResultWrapper?
                        val before = resultWrapper?.before
                        val after = resultWrapper?.after
                        enhanceState.cacheResults(before, after)
                        // When there is no after URI, only the caching and the mode change happen.
                        val afterUri = enhanceState.afterImageUri
                        if (afterUri != null) {
                            // The copy URI follows the after image when one exists, otherwise the
                            // old original copy is kept. Example: afterImageCopyUri null leaves
                            // originalImageCopyUri unchanged, and afterImageCopyUri is set to null
                            // either way.
                            enhanceState.originalImageUri = afterUri
                            enhanceState.originalImageCopyUri = enhanceState.afterImageCopyUri
                                ?: enhanceState.originalImageCopyUri
                            enhanceState.afterImageCopyUri = null
                            // Images cached per tool are dropped once the original changes, and
                            // the new URI is saved to state before the block below is handed over.
                            tools.entries.clear()
                            enhanceState.saveImageUriToState(afterUri)
                            // Passes a block running UriTransformCoroutine of kind 2 on afterUri
                            // with the view model; the other arguments are fixed values.
                            oq.b0_2.w(
                                androidx.lifecycle.w0_2.h(enhanceState),
                                null,
                                null,
                                { UriTransformCoroutine(2, afterUri, enhanceState).run() },
                                3
                            )
                        }
                        modeState.value = processingMode
                    }
                }
                // Unlike CountedItem and SwipeConstants this ignores isBusy, so only an active
                // save blocks it; it discards the snapshot rather than restoring it, then flips
                // between DefaultMode and SecondaryMode.
                BackEffect2 -> {
                    if (isSaving.value) {
                        showDialog.value = true
                    } else {
                        enhanceState.savedStateSnapshot = null
                        enhanceState.beforeBitmap = null
                        enhanceState.afterBitmap = null
                        enhanceState.comparisonState = null
                        enhanceState.toolImageCacheSnapshot = null
                        val mode = modeState.value
                        // Only these two modes swap; any other mode, such as ComparisonMode or
                        // ProcessingMode, is written back unchanged.
                        modeState.value = when (mode) {
                            DefaultMode -> SecondaryMode
                            SecondaryMode -> DefaultMode
                            else -> modeState.value
                        }
                    }
                }
                // Puts back whatever the snapshot fields hold, then clears them and flips the mode
                // as BackEffect2 does; each part is restored only when its field is non-null, so
                // parts come back independently.
                ProgressState -> {
                    showDialog.value = false
                    val cachedImages = enhanceState.toolImageCacheSnapshot
                    if (cachedImages != null) {
                        // Clear then putAll replaces the cache instead of merging it with entries
                        // added since the snapshot.
                        tools.entries.clear()
                        tools.entries.putAll(cachedImages)
                    }
                    val toolsSnapshot = enhanceState.savedStateSnapshot
                    if (toolsSnapshot != null) {
                        enhanceToolsState.entries.clear()
                        enhanceToolsState.entries.putAll(toolsSnapshot)
                        // restore runs after the map is refilled, so it sees the snapshot's flags.
                        enhanceToolsState.restore()
                    }
                    val snapshot = enhanceState.comparisonState
                    if (snapshot != null) {
                        // The original and before URIs are always written from the snapshot;
                        // saveImageUriToState runs only when the snapshot had an after URI.
                        enhanceState.originalImageUri = snapshot.originalImageUri
                        enhanceState.beforeImageUri = snapshot.beforeImagePhotoUri
                        val afterSnap = snapshot.afterImagePhotoUri
                        enhanceState.afterImageUri = afterSnap
                        enhanceState.originalImageCopyUri = snapshot.fullSizeBeforeImageUri
                        val afterCopy = snapshot.fullSizeAfterImageUri
                        enhanceState.afterImageCopyUri = afterCopy
                        if (afterSnap != null) {
                            enhanceState.saveImageUriToState(afterSnap)
                        }
                    }
                    val before = enhanceState.beforeBitmap
                    val after = enhanceState.afterBitmap
                    val resolvedValue = enhanceState.enhanceResult.value
                    // Republishes the current success with the saved bitmaps, and only when a
                    // before bitmap was kept. Example: before set and after null give a
                    // ResultWrapper whose after is null; the data must be a ResultWrapper for the
                    // cast to succeed.
                    if (resolvedValue is ServiceSuccess && before != null) {
                        val lifecycleStateFlow = enhanceState.lifecycleStateFlow
                        val resultWrapper = (resolvedValue.data as ResultWrapper).copy(before = before, after = after)
                        val success = ServiceSuccess(resultWrapper, null)
                        lifecycleStateFlow.value = success
                    }
                    // Cleared after restoring, so a second ProgressState restores nothing and only
                    // flips the mode.
                    enhanceState.savedStateSnapshot = null
                    enhanceState.beforeBitmap = null
                    enhanceState.afterBitmap = null
                    enhanceState.comparisonState = null
                    enhanceState.toolImageCacheSnapshot = null
                    val mode2 = modeState.value
                    modeState.value = when (mode2) {
                        DefaultMode -> SecondaryMode
                        SecondaryMode -> DefaultMode
                        else -> modeState.value
                    }
                }
                // Hides the dialog without restoring or clearing any snapshot field.
                MarkedEffect -> {
                    showDialog.value = false
                }
            }
            is ToolIntent -> {
                // Branches are tried top to bottom, so FaceEnhancer.INSTANCE and
                // BeautifyEntry.INSTANCE are matched before the type checks, and a tool matched by
                // none of them falls to the final else.
                val tool = event.tool
                when (tool) {
                    // Only switches the mode; no interstitial or step runs.
                    FaceEnhancer.INSTANCE -> {
                        modeState.value = ComparisonMode
                    }
                    is FaceEnhanceBase -> {
                        val faceTool = tool
                        when (faceTool) {
                            FaceEnhanceOff.INSTANCE -> {
                                DialogHost.showEnhanceInterstitialThen(
                                    enhanceState,
                                    scope,
                                    ToolStep(enhanceState, tool, 2)
                                )
                            }
                            FaceEnhanceDefault.INSTANCE -> {
                                // Instead of the interstitial, hands checkEnhanceLimit both a
                                // BackgroundTask of kind 7 and a ToolLoadStep of kind 1;
                                // controller must also be an EntryComposableProvider or the cast
                                // throws.
                                enhanceState.checkEnhanceLimit(
                                    BackgroundTask(enhanceState, tool, scope, 7),
                                    ToolLoadStep(controller as EntryComposableProvider, 1)
                                )
                            }
                            FaceEnhancePlus.INSTANCE -> {
                                val isPrem = isPremium.value
                                // Premium users get the interstitial and ToolStep kind 1; others
                                // are routed to enhance_tools and no step runs.
                                if (isPrem) {
                                    DialogHost.showEnhanceInterstitialThen(
                                        enhanceState,
                                        scope,
                                        ToolStep(enhanceState, tool, 1)
                                    )
                                } else {
                                    navigator.navigate("enhance_tools", null, false)
                                }
                            }
                        }
                    }
                    BeautifyEntry.INSTANCE -> {
                        val beautifyTool = tool
                        // When the entry is already enabled nothing happens; otherwise the mode
                        // becomes ProcessingMode.
                        val isEnabled = enhanceToolsState.enabledTools.contains(beautifyTool)
                        if (!isEnabled) {
                            modeState.value = ProcessingMode
                        }
                    }
                    is BeautifyTool -> {
                        val enhanceTool4 = tool
                        // Each edit maps to a fixed ToolSettingStep number: Crop 0, Blur 1, Smooth
                        // 2, Sharpen 3, Filters 4, Valmeren 5, Remove 6, Brighten 7, Contrast 8;
                        // branch order does not follow the numbers, so match by tool, not
                        // position.
                        when (enhanceTool4) {
                            CropEdit.INSTANCE -> {
                                DialogHost.showEnhanceInterstitialThen(
                                    enhanceState,
                                    scope,
                                    ToolSettingStep(controller, enhanceState, 0)
                                )
                            }
                            BlurEdit.INSTANCE -> {
                                DialogHost.showEnhanceInterstitialThen(
                                    enhanceState,
                                    scope,
                                    ToolSettingStep(controller, enhanceState, 1)
                                )
                            }
                            SmoothTool.INSTANCE -> {
                                DialogHost.showEnhanceInterstitialThen(
                                    enhanceState,
                                    scope,
                                    ToolSettingStep(controller, enhanceState, 2)
                                )
                            }
                            SharpenTool.INSTANCE -> {
                                DialogHost.showEnhanceInterstitialThen(
                                    enhanceState,
                                    scope,
                                    ToolSettingStep(controller, enhanceState, 3)
                                )
                            }
                            FiltersEdit.INSTANCE -> {
                                DialogHost.showEnhanceInterstitialThen(
                                    enhanceState,
                                    scope,
                                    ToolSettingStep(controller, enhanceState, 4)
                                )
                            }
                            ValmerenEdit.INSTANCE -> {
                                DialogHost.showEnhanceInterstitialThen(
                                    enhanceState,
                                    scope,
                                    ToolSettingStep(controller, enhanceState, 5)
                                )
                            }
                            BrightenEdit.INSTANCE -> {
                                DialogHost.showEnhanceInterstitialThen(
                                    enhanceState,
                                    scope,
                                    ToolSettingStep(controller, enhanceState, 7)
                                )
                            }
                            ContrastEdit.INSTANCE -> {
                                DialogHost.showEnhanceInterstitialThen(
                                    enhanceState,
                                    scope,
                                    ToolSettingStep(controller, enhanceState, 8)
                                )
                            }
                            RemoveEdit.INSTANCE -> {
                                DialogHost.showEnhanceInterstitialThen(
                                    enhanceState,
                                    scope,
                                    ToolSettingStep(controller, enhanceState, 6)
                                )
                            }
                            ColorizeEdit.INSTANCE -> {
                                val isPremiumPlus = isPremium.value
                                // The analytics event name depends on isPremium, while access
                                // below depends on premiumHandler.isActive(); the two are read
                                // separately.
                                val event2 = AbstractEncoder.toRouteWithPairs(
                                    if (isPremiumPlus) "colorize_premium_click" else "colorize_click",
                                    "location" to "enhance_tools"
                                )
                                ComposeUtils.launchIntent(analytics, event2)
                                val premiumActive = state.premiumHandler.isActive()
                                // The free allowance is read only when premium is not active.
                                // Example: not active and hasAllowance() false give allowanceEmpty
                                // true and the colorize route; active, or an allowance left, runs
                                // the interstitial and then ToolLoadStep kind 2.
                                var allowanceEmpty = false
                                if (!premiumActive) {
                                    val allowance = state.freeColorizeAllowancePreferences.hasAllowance()
                                    allowanceEmpty = !allowance
                                }
                                if (allowanceEmpty) {
                                    navigator.navigate("colorize", null, false)
                                } else {
                                    DialogHost.showEnhanceInterstitialThen(
                                        enhanceState,
                                        scope,
                                        ToolLoadStep(controller as EntryComposableProvider, 2)
                                    )
                                }
                            }
                        }
                    }
                    else -> {
                        // Any other tool runs ToolStep kind 0 after the interstitial.
                        DialogHost.showEnhanceInterstitialThen(
                            enhanceState,
                            scope,
                            ToolStep(enhanceState, tool, 0)
                        )
                    }
                }
            }
            else -> {}
        }
    }
}
