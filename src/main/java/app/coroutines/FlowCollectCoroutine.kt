/*
 * Subscribes to the transformation manager's updates for one key and collects them with an
 * EnhanceCollectLambda; case index 0 selects collector case 4, and any other index selects case 5.
 */
package app.coroutines

/**
 * Collects the transformation updates for the given key.
 */
public class FlowCollectCoroutine(
    private val viewModel: EnhancedImagesViewModel,
    private val key: String,
    private val caseIndex: Int,
) {
    suspend fun run() {
        when (caseIndex) {
            0 -> viewModel.imageTransformationManager.observe(key).c(EnhanceCollectLambda(viewModel, 4))
            else -> viewModel.imageTransformationManager.observe(key).c(EnhanceCollectLambda(viewModel, 5))
        }
    }
}
