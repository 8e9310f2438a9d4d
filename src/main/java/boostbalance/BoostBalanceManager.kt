package boostbalance

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The last boost balance the coin service reported, kept across starts so the screens show it
 * before the first answer.
 */
class BoostBalanceManager(private val preferences: SharedPreferences) {
    private val balanceState = MutableStateFlow(preferences.getInt(KEY_BALANCE, 0))
    val balance: StateFlow<Int> = balanceState.asStateFlow()

    fun update(newBalance: Int) {
        preferences.edit { putInt(KEY_BALANCE, newBalance) }
        balanceState.value = newBalance
    }

    private companion object {
        const val KEY_BALANCE = "boost_balance"
    }
}
