/*
 * Publishes progress in eighths: after each of seven oq.b0_2.k calls it posts 1/8 up to 7/8, never
 * 1.0.
 */
package app.coroutines

public class ProgressCoroutine(
    private val durationMillis: Long,
    private val viewModel: EnhancedImagesViewModel,
) {
    suspend fun run() {
        // Integer division, so 4000 ms gives 500 ms steps and 100 ms gives 12.
        val stepDuration = durationMillis / 8
        var step = 1
        while (step < 8) {
            oq.b0_2.k(stepDuration)
            val progress = step.toFloat() / 8f
            viewModel.progressFlow.n(null, progress)
            step++
        }
    }
}
