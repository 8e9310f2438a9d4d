package app.coroutines

import app.navargs.BackStackEntryBundleArguments

/**
 * A step of the enhance result (EntryComposableProvider kind 0) over its view model and arguments, by [kind]:
 * 1 its Save once the storage permission allows it (the view model's [EnhancedImagesViewModel.saveResult]).
 */
class EnhanceRetryAction(
    private val viewModel: EnhancedImagesViewModel,
    private val args: BackStackEntryBundleArguments,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.saveResult()
    }
}
