package boosts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import boost.BoostManager
import boost.BoostRepository
import kotlinx.coroutines.launch

/**
 * The boosts dialog's state (the merged nav renderer's boosts screen), read when it opens: the
 * first time, the introduction of boosts with the boosts the user starts with; after that, the
 * boosts granted since the dialog last showed (recharged), or, when none were, the offer to watch
 * an ad for more.
 */
class BoostsViewModel(private val boostManager: BoostManager, private val boostRepository: BoostRepository) : ViewModel() {
    private val preferences = boostManager.boostBalancePreferences.preferences

    val isIntro: Boolean = !boostManager.boostIntroducedPreferences.isShown()

    val balance: Int = boostManager.balance.value

    val balanceBefore: Int = preferences.getInt(KEY_LAST_SEEN_BALANCE, if (isIntro) 0 else balance)

    /** The boosts granted: on the introduction the starting balance, else the recharge since last time. */
    val grantedBoosts: Int = if (isIntro) balance else (balance - balanceBefore).coerceAtLeast(0)

    /** Nothing was granted since last time: the dialog offers an ad for more. */
    val watchAd: Boolean = !isIntro && grantedBoosts == 0

    init {
        if (isIntro) boostManager.boostIntroducedPreferences.markShown()
        preferences.edit().putInt(KEY_LAST_SEEN_BALANCE, balance).apply()
    }

    /** The daily recharge (after the ad): the balance is asked of the boosts service again. */
    fun recharge() {
        viewModelScope.launch { boostRepository.rechargeBoostBalance() }
    }

    private companion object {
        const val KEY_LAST_SEEN_BALANCE = "BOOSTS_DIALOG_LAST_SEEN_BALANCE"
    }
}
