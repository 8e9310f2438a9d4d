package app.bitmap

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.analytics.ProcessingViewModel
import app.colorize3.ColorizeEvent
import app.navargs.EditToolArguments
import kotlinx.coroutines.flow.FlowCollector
import tap.photo.boost.restoration.R
import toast.ToastViewModel

/**
 * An editor tool's one-off events while its screen shows (p0's variants 1, 4 and 10). [kind] 0 takes
 * the under-eye tool's events, 1 the remove tool's and 2 the colorize tool's: [loading] is true while
 * the tool works, a finished file goes to the screen below ([arguments]) and the screen closes, and a
 * failure shows its error and closes the screen.
 */
internal class StateCollector(
    private val processing: ProcessingViewModel,
    private val arguments: EditToolArguments,
    private val controller: NavHostController,
    private val toaster: ToastViewModel,
    private val loading: MutableState<Boolean>,
    private val kind: Int,
) : FlowCollector<Any?> {

    /** The colorize tool's collector (kind 2). */
    constructor(
        processing: ProcessingViewModel,
        toaster: ToastViewModel,
        controller: NavHostController,
        arguments: EditToolArguments,
        loading: MutableState<Boolean>,
    ) : this(processing, arguments, controller, toaster, loading, 2)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> when (value) {
                Loading -> loading.value = true
                Loaded -> loading.value = false
                LoadFailed, FinishFailed -> fail()
                is FinishSuccess -> finish(value.afterImageUri)
            }
            1 -> when (value) {
                is app.ui.editor.FinishSuccess -> finish(value.afterImageUri)
                app.drawing.ErrorEvent -> fail()
            }
            else -> when (value as ColorizeEvent) {
                ColorizeEvent.LOADING -> loading.value = true
                ColorizeEvent.SUCCESS -> loading.value = false
                ColorizeEvent.FAILURE -> fail()
            }
        }
    }

    private fun finish(afterImageUri: android.net.Uri) {
        loading.value = false
        arguments.storeImageUris(null, afterImageUri)
        controller.popBackStack()
    }

    private fun fail() {
        loading.value = false
        toaster.showErrorToast(R.string.editor_tool_failed)
        controller.popBackStack()
    }
}
