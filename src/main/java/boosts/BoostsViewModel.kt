package boosts

import androidx.compose.runtime.mutableIntStateOf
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

    /** On the introduction the starting balance, else the recharge since last time. */
    private val recharged: Int = if (isIntro) balance else (balance - balanceBefore).coerceAtLeast(0)

    /** Nothing was granted since last time: the dialog offers an ad for more. */
    val watchAd: Boolean = !isIntro && recharged == 0

    /** What the ad's recharge gives (the recharge info's goal less the balance, as the boosts explainer offers it). */
    private val adBoosts = mutableIntStateOf(0)

    /** The boosts granted ([recharged]); on the offer of an ad, the boosts it gives. */
    val grantedBoosts: Int get() = if (watchAd) adBoosts.intValue else recharged

    init {
        if (isIntro) boostManager.boostIntroducedPreferences.markShown()
        preferences.edit().putInt(KEY_LAST_SEEN_BALANCE, balance).apply()
        if (watchAd) {
            viewModelScope.launch { boostRepository.fetchRechargeInfo()?.let { adBoosts.intValue = (it.goal - it.progress).coerceAtLeast(0) } }
        }
    }

    /**
     * The daily recharge (after the ad): the balance is asked of the boosts service again, on the app's scope (the
     * dialog has left by the time the ad is over).
     */
    fun recharge() {
        boostManager.applicationScope.launch { boostRepository.rechargeBoostBalance() }
    }

    private companion object {
        const val KEY_LAST_SEEN_BALANCE = "BOOSTS_DIALOG_LAST_SEEN_BALANCE"
    }
}
