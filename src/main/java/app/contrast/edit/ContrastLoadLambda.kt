package app.contrast.edit

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import tap.photo.boost.restoration.features.editing_tools.contrast.data.ContrastEvent

/**
 * The contrast tool's work on the view model's dispatcher, as app.avatars.jobs.AvatarSuspendWorker
 * kind 3 (the tool's finish) runs it: kind 1, the only one called, writes the shown contrast to a
 * file (the view model's file saver, as its finishTool does) and hands the file on as the tool's
 * result (FinishSuccess). A failure is thrown to the caller, which ends the tool with its error.
 */
class ContrastLoadLambda(
    private val viewModel: ContrastImageViewModel,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uri = Uri.fromFile(viewModel.temporaryTransformationFileSaver.save(viewModel.result.value!!))
        viewModel.eventChannel.send(ContrastEvent.FinishSuccess(uri))
    }
}
