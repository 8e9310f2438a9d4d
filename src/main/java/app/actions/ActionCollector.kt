/*
 * Turns edit-tool results into UI effects. Each emitted value first sets the shared loading flag.
 * It then shows an error toast, stores image URIs in the tool arguments and navigates back, or
 * does nothing. The mode fixed at construction decides which result type is expected: 0 for
 * UiState, 1 for PurchaseState, 2 for BrightenResult and any other number for ShareState.
 */
package app.actions

import androidx.compose.runtime.MutableState
import app.R
import cropimage.FinishSuccess
import cropimage.UiState
import cropimage.UiStateError
import cropimage.UiStateIdle
import cropimage.UiStateReady
import app.editor.brighten.BrightenResult
import app.editor.brighten.EmptyResultEvent
import app.editor.brighten.EnhanceIdle
import app.editor.brighten.EnhanceSuccess
import app.editor.brighten.FinishSuccess as EnhanceFinishSuccess
import filters.PurchaseFailure
import filters.PurchaseState
import filters.PurchaseSuccess
import filters.FinishSuccess as FilterFinishSuccess
import app.navargs.EditToolArguments
import app.navigation.NavigationController
import app.share.ShareIdle
import app.share.ShareLink
import app.share.ShareState
import app.share.ShareSuccess
import app.toast.ToasterViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ActionCollector(
    private val arguments: EditToolArguments,
    private val navigator: NavigationController,
    private val toaster: ToasterViewModel,
    private val loadingState: MutableState<Boolean>,
    private val mode: Int,
) : FlowCollector<Any?> {
    /** The brighten tool's form (StartupCoroutine): its results, mode 2. */
    constructor(
        arguments: EditToolArguments,
        navigator: NavigationController,
        toaster: ToasterViewModel,
        loadingState: MutableState<Boolean>,
    ) : this(arguments, navigator, toaster, loadingState, 2)

    /**
     * The value is cast to the mode's result type, so a value of any other type throws
     * ClassCastException instead of being skipped.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val state = value as UiState
                // The flag is true only for UiStateReady; every other state, including errors and
                // the finish event, sets it to false.
                loadingState.value = state is UiStateReady
                when (state) {
                    // A generic error both toasts and leaves the screen, while UiStateIdle below
                    // only toasts the no-connection message and stays.
                    UiStateError -> run {
                        toaster.showError(R.string.error_generic_title)
                        navigator.goBack()
                    }
                    UiStateIdle -> run {
                        toaster.showError(R.string.error_nointernet_title)
                    }
                    is FinishSuccess -> run {
                        // This branch passes both the before and after URIs; the other modes pass
                        // null for the before image and only the result URI.
                        arguments.storeImageUris(state.beforeImageUri, state.afterImageUri)
                        navigator.goBack()
                    }
                    UiStateReady -> Unit
                }
            }
            1 -> {
                val state = value as PurchaseState
                loadingState.value = (state is PurchaseSuccess)
                when (state) {
                    // NoConnection keeps the user on the screen; only Failed also navigates back.
                    PurchaseFailure.NoConnection -> run {
                        toaster.showError(R.string.error_nointernet_title)
                    }
                    PurchaseFailure.Failed -> run {
                        toaster.showError(R.string.error_generic_title)
                        navigator.goBack()
                    }
                    is FilterFinishSuccess -> run {
                        arguments.storeImageUris(null, state.afterImageUri)
                        navigator.goBack()
                    }
                    PurchaseSuccess -> Unit
                }
            }
            2 -> {
                val state = value as BrightenResult
                // As in the other modes, only the non-final success state sets the flag to true.
                loadingState.value = state is EnhanceSuccess
                when (state) {
                    EmptyResultEvent -> {
                        toaster.showError(R.string.error_generic_title)
                        navigator.goBack()
                    }
                    EnhanceIdle -> {
                        toaster.showError(R.string.error_nointernet_title)
                    }
                    is EnhanceFinishSuccess -> {
                        arguments.storeImageUris(null, state.afterImageUri)
                        navigator.goBack()
                    }
                    EnhanceSuccess -> Unit
                }
            }
            else -> {
                // Any mode other than 0, 1 or 2 ends here, so a wrong mode number shows up as a
                // cast failure on the first emission.
                val state = value as ShareState
                loadingState.value = (state is ShareSuccess)
                when (state) {
                    ShareIdle.NoConnection -> run {
                        toaster.showError(R.string.error_nointernet_title)
                    }
                    ShareIdle.Failed -> run {
                        toaster.showError(R.string.error_generic_title)
                        navigator.goBack()
                    }
                    is ShareLink -> run {
                        arguments.storeImageUris(null, state.uri)
                        navigator.goBack()
                    }
                    ShareSuccess -> Unit
                }
            }
        }
    }
}
