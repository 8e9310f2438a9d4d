package app.coroutine

import actions.PresetViewModel
import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.relocation.bringIntoView

/**
 * A coroutine body chosen by [kind] over [target], started as a launch block: 5 loads the pack's
 * stored user photos into PresetViewModel.photoUrisFlow.
 */
class ThumbnailLoadAction(private val kind: Int, private val target: Any?, @Suppress("UNUSED_PARAMETER") unused: Any?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** The second captured value (kind 11: the parent's rect of foundation's bring-into-view). */
    private var second: Any? = null

    /** Kind 11 over two captured values, as app/coroutines/MediaActionContinuation body 2 launches it (the coroutine slot is null). */
    constructor(target: Any?, second: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) : this(kind, target, null) {
        this.second = second
    }

    /**
     * Kinds 3 and 4 over an image saver and its function, as app.avatars.jobs.AvatarSuspendWorker kind 12 runs
     * them on the saver's dispatcher (saver kind 0, else). Their bodies are not known from that one call site,
     * and nothing builds that kind, so they run no work here.
     */
    constructor(saver: app.saving.ImageSaverOwner.Saver, fn: app.compose.ui.ComposableFunction, kind: Int) : this(kind, saver, null) {
        this.second = fn
    }

    private val body: suspend CoroutineScope.() -> Unit = {
        when (kind) {
            // Foundation's bring-into-view responder node ([target]) asks its parents to bring its rect into view.
            11 -> {
                @Suppress("UNCHECKED_CAST")
                (target as androidx.compose.ui.node.DelegatableNode).bringIntoView(second as () -> androidx.compose.ui.geometry.Rect?)
            }
            5 -> {
                val viewModel = target as PresetViewModel
                viewModel.photoUrisFlow.value = viewModel.userPhotosProvider.photoUris().map { Uri.parse(it) }
            }
        }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, completion)
}
