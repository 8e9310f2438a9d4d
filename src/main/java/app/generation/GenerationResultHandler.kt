package app.generation

import app.boosts.BoostViewModel

/** Kind 11: a boost generation's result handed to its [viewModel] (app.camera.ActionRunner's last kind). */
class GenerationResultHandler(
    private val viewModel: BoostViewModel,
    private val onSuccess: () -> Any?,
    private val onConcurrentLimitReached: () -> Any?,
    @Suppress("unused") private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = viewModel.onResult(result, onSuccess, onConcurrentLimitReached)
}
