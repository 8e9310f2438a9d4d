/*
 * Runs one of three jobs for an ImagePreviewViewModel, chosen by variant. Variant 0 reads two
 * required URIs from the preview arguments and the optional "cid" from saved state. It then builds
 * a Room flow over the saved_content table and collects it into an ImagePreviewCollector. Variant
 * 1 collects the premium state into the same collector type, and any other variant initializes ad
 * placement.
 */
package app.preview

import androidx.room.CoroutinesRoom
import app.mivovia.edit.FlowWrapper
import app.callbacks.SwitchLambda
import app.savedcontent.SavedContentDaoImpl
import app.work.ArgumentsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn

class SaveArgumentsCoroutine(
    private val variant: Int,
    private val viewModel: ImagePreviewViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (this.variant) {
            0 -> {
                val savedContentRepository = this.viewModel.savedContentRepository
                // The cid may be null and is passed on as it is.
                val cid = this.viewModel.savedStateHandle.get<Any>("cid") as Long?
                val arguments = this.viewModel.imagePreviewArguments
                // Both URIs must be present, so a missing one throws before any query is built.
                val uri = ArgumentsHelper.getUriArgument(arguments, "originalImageUri")
                    ?: throw IllegalArgumentException("SaveArgumentsViewModel originalImageUri is null")
                // A URI's path may be null. Both paths go to the query lambda without a check.
                val path = uri.path
                val uri2 = ArgumentsHelper.getUriArgument(arguments, "savedImageContentUri")
                    ?: throw IllegalArgumentException("SaveArgumentsViewModel savedImageContentUri is null")
                val path2 = uri2.path

                val dao = savedContentRepository.dao as SavedContentDaoImpl
                // Room's createFlow re-runs the callable whenever the listed table changes. flowOn
                // moves that work onto the repository's dispatcher.
                val someFlow = rq.b1_2.n(
                    CoroutinesRoom.createFlow(
                        dao.db,
                        false,
                        arrayOf("saved_content"),
                        SwitchLambda(dao, cid, path2, path, 11),
                    ).flowOn(savedContentRepository.dispatcher)
                )
                // collect suspends for as long as the flow emits. Room flows do not complete on
                // their own, so this runs until the calling scope is cancelled.
                FlowWrapper(2, someFlow, this.viewModel)
                    .flowOn(this.viewModel.ioDispatcher)
                    .collect(ImagePreviewCollector(this.viewModel, 0))
            }

            1 -> {
                // This path also suspends until the premium state flow ends or the scope is
                // cancelled.
                this.viewModel.premiumHandler.premiumState.collect(ImagePreviewCollector(this.viewModel, 1))
            }

            else -> {
                // Every variant other than 0 and 1 lands here.
                this.viewModel.adPlacementProvider.initialize()
            }
        }
    }
}
