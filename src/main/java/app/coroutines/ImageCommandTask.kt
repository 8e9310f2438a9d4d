package app.coroutines

import app.commands.ActionCommand
import app.shared.uriArgument

/**
 * The enhance result's command that runs after its ad (BackgroundTask kind 6: app.camera.ActionRunner kind 1, the
 * entry's "run_enhance" within the free daily limit). Kind 0 starts the enhance of the entry's before photo from its
 * [arguments], as the enhance run's EnhanceLaunchAction kind 0 reads them: the "before" URI is required; the state is
 * reset first, then [EnhancedImagesViewModel.startEnhance] runs the result screen's own enhance on it.
 */
class ImageCommandTask(val viewModel: EnhancedImagesViewModel, val arguments: ActionCommand, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // This throws before resetState, so a missing "before" URI leaves the previous run's state untouched.
                val uri = arguments.uriArgument("before")
                    ?: throw IllegalArgumentException("EnhancedImagesNavEntryArguments beforeImageUri is null or empty")
                viewModel.resetState()
                viewModel.startEnhance(uri)
            }
        }
    }
}
