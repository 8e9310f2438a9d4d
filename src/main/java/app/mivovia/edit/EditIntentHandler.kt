/*
 * Routes the one-argument callbacks used by media picking, navigation transitions, a regenerate
 * dialog and result opening through one class, where the integer kind picks the branch. Kind 0
 * handles picker UI intents, kind 1 builds a navigation ContentTransform with z-ordering, kind 2
 * handles the dialog's answer, and every other kind opens a finished transformation or enhancement
 * by its id. The six captured values and the state are untyped, so each branch casts them to the
 * types it needs. A value of the wrong type for the chosen kind fails with a ClassCastException on
 * the first call. Branches that only act return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.mivovia.edit

import android.content.Context
import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import app.mediapicker.MediaPickerViewModel
import arguments.NavArgs
import enhancements.EnhancementResult
import gate.ActionGate
import gatehost.GateHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import launcher.Launcher
import media.MediaItem
import mvi.UiIntent
import navigation.PendingNavigation
import navigation.PickerNavigator
import navresult.DestinationArgs
import navresult.ResultEditor
import nextstep.NextStepArgs
import nextstep.NextStepHandler
import origin.ActionOrigin
import pickerintents.LaunchRequest
import pickerintents.NavigateBack
import pickerintents.NavigateNext
import pickerintents.NavigationIntent
import pickerintents.OpenExternal
import pickerintents.PickerIntent
import pickerintents.SelectAlbum
import pickerintents.ToggleItem
import prompts.PromptConfig
import results.EnhancementResultsState
import results.TransformationResultsState
import savedstate.SavedStateWriter
import system.SystemScreens
import text.PromptText
import transformations.TransformationResult
import transformations.TransformationSuspendLambda

/**
 * Shared one-argument callback; [kind] selects which captured values are used and how.
 */
class EditIntentHandler(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val state: State<*>,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * Builds a kind 2 handler, reordering the arguments so navController lands in first,
     * promptInput in sixth and showDialog in state, which is where branch 2 reads them.
     */
    constructor(
        showDialog: MutableState<Boolean>,
        accepted: MutableState<Boolean>,
        promptConfig: PromptConfig,
        resultEditor: ResultEditor,
        destinationArgs: DestinationArgs,
        navController: NavHostController,
        promptInput: MutableState<String>
    ) : this(navController, accepted, promptConfig, resultEditor, destinationArgs, promptInput, showDialog, 2)

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val navController = first as NavHostController
                val context = second as Context
                val launcher = third as Launcher
                val viewModel = fourth as MediaPickerViewModel
                val nextStepArgs = fifth as NextStepArgs
                val nextStepHandler = sixth as NextStepHandler
                val selectionState = state as MutableState<*>
                val intent = o as UiIntent
                // An intent that is neither a NavigationIntent nor a PickerIntent falls through
                // and is ignored.
                if (intent is NavigationIntent) {
                    if (intent == NavigateBack) {
                        navController.popBackStack()
                    } else {
                        // Only NavigateBack and NavigateNext are expected here, and any other
                        // NavigationIntent throws NoWhenBranchMatchedException.
                        if (intent != NavigateNext) {
                            throw NoWhenBranchMatchedException()
                        }
                        // The next-step arguments, handler, view model and selection state all go
                        // to PickerNavigator, which performs the forward move.
                        PickerNavigator.navigateNext(nextStepArgs, nextStepHandler, viewModel, navController, selectionState)
                    }
                } else if (intent is PickerIntent) {
                    if (intent == OpenExternal) {
                        SystemScreens.open(context, null)
                    } else if (intent == LaunchRequest) {
                        launcher.launch()
                    } else if (intent is ToggleItem) {
                        val item: MediaItem = intent.item
                        val albumName: String = intent.albumName
                        // Items are matched by id, so a different MediaItem object with the same
                        // id counts as already selected.
                        val selected = viewModel.selectedItems
                        // Selecting an already selected item removes it again.
                        if (selected.value.any { it.id == item.id }) {
                            viewModel.selectedItems.value = selected.value.filter { it.id != item.id }
                            return Unit
                        }
                        // When the selection is full, tapping an unselected item does nothing.
                        // Otherwise the album name is recorded before the asynchronous add is
                        // started on the view model's scope.
                        if (!viewModel.isSelectionFull()) {
                            viewModel.albumName = albumName
                            viewModel.viewModelScope.launch(
                                block = PickerSuspendLambda(viewModel, item, null, 1) as suspend CoroutineScope.() -> Unit
                            )
                        }
                    } else {
                        // SelectAlbum is the last expected picker intent, and any other type
                        // throws.
                        if (intent !is SelectAlbum) {
                            throw NoWhenBranchMatchedException()
                        }
                        viewModel.albumSelection.select(intent.albumId)
                    }
                }
                return Unit
            }
            1 -> {
                val zIndices = first as MutableObjectFloatMap<String>
                val composeNavigator = second as ComposeNavigator
                val enter = third as (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition
                val exit = fourth as (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition
                val sizeTransform = fifth as (AnimatedContentTransitionScope<NavBackStackEntry>) -> SizeTransform?
                val visibleEntries = sixth as State<List<NavBackStackEntry>>
                val inPredictiveBack = state as MutableState<Boolean>
                val scope = o as AnimatedContentTransitionScope<NavBackStackEntry>
                val transform: ContentTransform
                // If the initial entry is no longer among the visible entries, the switch gets no
                // enter or exit animation and no z-index is recorded.
                if (visibleEntries.value.contains(scope.initialState)) {
                    val initialId = scope.initialState.id
                    // getOrPut stores 0 for an entry seen for the first time. For example, the
                    // first screen has z 0, and navigating forward gives the new screen 1. Popping
                    // back from that screen gives the one below 1 minus 1, which is 0.
                    var zIndex = zIndices.getOrPut(initialId) { 0f }
                    // When the target is the same entry as the initial one, the z-index is copied
                    // unchanged.
                    if (scope.targetState.id != scope.initialState.id) {
                        // Popping moves the new screen below the old one, navigating forward above it.
                        if (!composeNavigator.isPop.value && !inPredictiveBack.value) {
                            zIndex += 1f
                        } else {
                            // A predictive back gesture in progress is treated like a pop, even
                            // when isPop is false.
                            zIndex -= 1f
                        }
                    }
                    // The target's value is recorded so the next transition starting from that
                    // entry builds on it.
                    zIndices[scope.targetState.id] = zIndex
                    transform = ContentTransform(enter(scope), exit(scope), zIndex, sizeTransform(scope))
                } else {
                    transform = EnterTransition.None togetherWith ExitTransition.None
                }
                return transform
            }
            2 -> {
                val showDialog = state as MutableState<Boolean>
                val accepted = second as MutableState<Boolean>
                val promptConfig = third as PromptConfig
                val resultEditor = fourth as ResultEditor
                val destinationArgs = fifth as DestinationArgs
                val navController = first as NavHostController
                val promptInput = sixth as MutableState<String>
                val confirmed = o as Boolean
                // The dialog is closed in both cases.
                showDialog.value = false
                // Confirming only sets accepted; it neither writes results nor pops the screen.
                if (confirmed) {
                    accepted.value = true
                } else {
                    val input = promptInput.value
                    // The prompt is normalised with the current settings and may come back null,
                    // in which case only the transformation id is written.
                    val prompt: String? = PromptText.normalize(input, promptConfig.settings.value())
                    // A missing transformationId throws IllegalArgumentException before anything
                    // is written or the screen is popped.
                    val transformationId = NavArgs.getString(destinationArgs, "transformationId")
                        ?: throw IllegalArgumentException("MivoViaDestinationNavArguments transformationId should not be null")
                    // Both keys are written through the result editor before popBackStack is
                    // called.
                    SavedStateWriter.put(resultEditor, "ArgumentsFromMivoVia_REGENERATE_TRANSFORMATION_ID", transformationId)
                    if (prompt != null) {
                        SavedStateWriter.put(resultEditor, "ArgumentsFromMivoVia_REGENERATE_PROMPT", prompt)
                    }
                    navController.popBackStack()
                }
                return Unit
            }
            else -> {
                val transformationResults = first as TransformationResultsState
                val enhancementResults = second as EnhancementResultsState
                val transformations = third as State<Map<String, TransformationResult>>
                val actionGate = fourth as ActionGate
                val gateHost = fifth as GateHost
                val actionOrigin = sixth as ActionOrigin
                val transformationId = o as String
                // Transformations are looked up first, so an id present in both maps is opened as
                // a transformation.
                val transformation = transformations.value[transformationId]
                if (transformation != null) {
                    val outputUri = transformation.outputUri
                    // A result without an output URI is ignored, here and in the enhancement
                    // branch.
                    if (outputUri != null) {
                        val repository = transformationResults.repository
                        // The repository work is launched on the repository's own scope, not the
                        // caller's. It starts before the result is marked opened and before the
                        // navigation is handed to the gate.
                        repository.scope.launch(
                            block = TransformationSuspendLambda(repository, transformationId, null, 0) as suspend CoroutineScope.() -> Unit
                        )
                        transformationResults.markOpened(transformationId)
                        // The navigation is not run directly: it is wrapped in a PendingNavigation
                        // and passed to ActionGate.runGated together with the host and origin.
                        ActionGate.runGated(gateHost, actionOrigin, PendingNavigation(actionGate, transformation, outputUri, transformationId, 11))
                    }
                } else {
                    // For this kind, the state holds the enhancement results keyed by the same id.
                    val enhancement = (state.value as Map<String, EnhancementResult>)[transformationId]
                    if (enhancement != null) {
                        val outputUri = enhancement.outputUri
                        if (outputUri != null) {
                            enhancementResults.markOpened(transformationId)
                            // The argument order differs from the transformation case: the id
                            // comes before the URI, the result comes last, and the kind is 12.
                            ActionGate.runGated(gateHost, actionOrigin, PendingNavigation(actionGate, transformationId, outputUri, enhancement, 12))
                        }
                    }
                }
                return Unit
            }
        }
    }
}
