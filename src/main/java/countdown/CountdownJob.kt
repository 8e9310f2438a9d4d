package countdown

import app.boost.BoostViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Counts down to the next boost recharge, once a second, into the screen's countdown text; at the
 * end the recharge info is read again.
 */
class CountdownJob(
    private val endMillis: Long,
    private val viewModel: BoostViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            val secondsLeft = ((endMillis - System.currentTimeMillis()) / 1000).toInt()
            if (secondsLeft <= 0) break
            viewModel._state.update { it.copy(seasonalBoost = viewModel.formatCountdown(secondsLeft)) }
            delay(1000)
        }
        viewModel.startCountdown()
    }
}
