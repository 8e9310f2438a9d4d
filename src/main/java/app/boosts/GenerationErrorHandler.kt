package app.boosts

/** Kind 0: a boost generation's error handed to its [viewModel] (app.camera.ActionRunner's last kind). */
class GenerationErrorHandler(
    private val viewModel: BoostViewModel,
    private val onSuccess: () -> Any?,
    private val onConcurrentLimitReached: () -> Any?,
    @Suppress("unused") private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? = viewModel.onError(error, onSuccess, onConcurrentLimitReached)
}
