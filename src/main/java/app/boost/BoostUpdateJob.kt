/*
 * Runs one of three boost-screen coroutine tasks, picked by switchId, against a BoostViewModel's
 * shared state. Branch 0 collects the premium status flow. Branch 1 recharges the balance, writes
 * the returned balance into progress and then asks for a refresh. Any other value fetches recharge
 * info, rebuilds label, goal, progress, action and action text in one atomic swap of
 * viewModel._state, and may launch a CountdownJob whose handle is stored in viewModel.refreshJob.
 */
package app.boost

import androidx.lifecycle.r_2
import androidx.lifecycle.viewModelScope
import countdown.CountdownJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.BoostState
import state.ButtonAction
import tap.photo.boost.restoration.R

class BoostUpdateJob(
    private val viewModel: BoostViewModel,
    private val switchId: Int,
) {

    /**
     * Branch 0 returns only when collection of premiumState ends; the other branches finish after
     * one pass.
     */
    suspend fun run() {
        when (switchId) {
            0 -> viewModel.premiumHandler.premiumState.collectLatest(r_2(29, viewModel, null))
            1 -> {
                // A null result shows only an error toast; a non-null result with a null balance
                // still triggers the refresh but leaves progress unchanged.
                val check = viewModel.boostRepository.rechargeBoostBalance()
                if (check != null) {
                    val balance = check.balance
                    if (balance != null) {
                        viewModel._state.update { it.copy(progress = balance) }
                    }
                    viewModel.startCountdown()
                } else {
                    viewModel.toaster.show(R.string.error_occurred_try_again)
                }
            }
            else -> {
                val context = viewModel.context
                val premiumHandler = viewModel.premiumHandler
                val info = viewModel.boostRepository.fetchRechargeInfo()
                val rechargeLabel =
                    if (premiumHandler.isPremium()) context.getString(R.string.boost_info_weekly_recharge)
                    else context.getString(R.string.boost_info_daily_recharge)
                // An action exists only when info is present and hasReward is true: RECHARGE_NOW
                // for premium users, WATCH_AD otherwise.
                val action = if (info?.hasReward == true) {
                    if (premiumHandler.isPremium()) ButtonAction.RECHARGE_NOW else ButtonAction.WATCH_AD
                } else {
                    null
                }
                val snapshot = viewModel._state
                // The loop rebuilds from the latest value and retries if another writer changed
                // _state in between, so a concurrent update isn't overwritten.
                while (true) {
                    val current = snapshot.value
                    val newState: BoostState = current.copy(
                        rechargeLabel = rechargeLabel,
                        goal = info?.goal,
                        progress = info?.progress,
                        actionText = if (info?.isRecharging == true) {
                            when (action) {
                                ButtonAction.WATCH_AD -> context.getString(
                                    R.string.boost_info_watch_and_claim_info,
                                    info.goal - info.progress
                                )
                                ButtonAction.RECHARGE_NOW -> context.getString(R.string.boost_info_recharge_now_info)
                                null -> current.actionText
                            }
                        } else {
                            ""
                        },
                        action = action
                    )
                    if (snapshot.compareAndSet(current, newState)) break
                }
                if (info != null) {
                    val secondsLeft = info.secondsLeft
                    if (secondsLeft > 0 && info.isRecharging) {
                        // The stored job is cancelled before being replaced, so a repeated refresh
                        // doesn't leave an earlier CountdownJob running.
                        val refreshJob = viewModel.refreshJob
                        if (refreshJob != null) {
                            refreshJob.cancel(null)
                        }
                        // This is an absolute end time in epoch milliseconds, e.g. 90 seconds left
                        // adds 90000; the Long literal keeps the product in Long.
                        val endMillis = System.currentTimeMillis() + secondsLeft * 1000L
                        viewModel.refreshJob = viewModel.viewModelScope.launch(
                            block = CountdownJob(endMillis, viewModel, 4)
                        )
                    }
                }
            }
        }
    }
}
