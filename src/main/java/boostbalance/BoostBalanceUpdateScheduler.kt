package boostbalance

import boost.BoostRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Reads the boost balance again after a transformation step ended (its boosts may have been spent
 * or given back); job is the refresh that runs now, so a newer one can cancel it.
 */
class BoostBalanceUpdateScheduler(
    private val boostRepository: BoostRepository,
    val scope: CoroutineScope,
) {
    var job: Job? = null

    /** Asks the coin service for the balance; the repository keeps it in the balance manager. */
    suspend fun updateBalance() {
        boostRepository.refreshBalance()
    }
}
