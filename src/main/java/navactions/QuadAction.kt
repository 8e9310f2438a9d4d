package navactions

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import app.camera.ActionRunner

/**
 * The merged nav renderer's name for the first commit's app/camera/ActionRunner over four values, by its kind:
 * 5 the batch gallery's "save all" (the dialog goes; the save of every result, put in the pending state, runs once
 * the saver, its gate, may write; then the gallery leaves for home on its ImagesSaved event).
 */
fun QuadAction(dialogVisible: MutableState<Any?>, viewModel: ViewModel, gate: Any?, pending: Any?, kind: Int) =
    ActionRunner(dialogVisible, viewModel, gate, pending, kind)

/** The same, kind 3: the share screen's home (the save's ad, the save, then home). */
fun QuadAction(owner: Any?, adTracker: Any?, context: Context, holder: Any?, kind: Int) =
    ActionRunner(owner, adTracker, context, holder, kind)
