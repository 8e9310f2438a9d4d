package app.coroutine

import actions.PresetViewModel
import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body chosen by [kind] over [target], started as a launch block: 5 loads the pack's
 * stored user photos into PresetViewModel.photoUrisFlow.
 */
class ThumbnailLoadAction(private val kind: Int, private val target: Any?, @Suppress("UNUSED_PARAMETER") unused: Any?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val body: suspend CoroutineScope.() -> Unit = {
        when (kind) {
            5 -> {
                val viewModel = target as PresetViewModel
                viewModel.photoUrisFlow.value = viewModel.userPhotosProvider.photoUris().map { Uri.parse(it) }
            }
        }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, completion)
}
