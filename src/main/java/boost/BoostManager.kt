/*
 * Keeps a boost balance as observable state, seeds it from stored preferences when the app starts,
 * and saves every requested level back to storage. The level and pending-request state flows are
 * each wrapped in a premium flow. Both the startup load and requestBoost take a lock on the
 * manager and check a shared flag, so a level requested before the stored value finishes loading
 * is not overwritten by that older value.
 */
package boost

import coroutines.CoroutineScope
import app.photo.coroutines.FlowFactory
import app.photo.coroutines.LifecycleStateFlow
import app.photo.coroutines.PremiumStateFlow
import intro.IntroducedPreferences
import prefs.PreferenceStore
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BoostManager(
    val applicationScope: CoroutineScope,
    val boostIntroducedPreferences: IntroducedPreferences,
    val boostBalancePreferences: PreferenceStore,
) {
    val boostLevelState: LifecycleStateFlow<Int> = FlowFactory.create(0)
    val boostLevelFlow: PremiumStateFlow<Int> = PremiumStateFlow(boostLevelState)
    val boostRequestState: LifecycleStateFlow<Any?> = FlowFactory.create(null)
    val boostRequestFlow: PremiumStateFlow<Any?> = PremiumStateFlow(boostRequestState)
    /**
     * Cleared by requestBoost and never set back to true here.
     */
    var isBoostAllowed: Boolean = true
    /**
     * Set under the manager lock once any level has been requested, so the startup load can tell
     * that its stored value is out of date.
     */
    private var boostRequested: Boolean = false

    init {
        applicationScope.launch {
            // Falls back to 0 when no balance has been saved yet.
            val stored = boostBalancePreferences.preferences.getInt("BOOST_BALANCE", 0)
            // The check and the write happen under the same lock that requestBoost takes, so a
            // load that finishes late leaves an explicit request in place.
            synchronized(this@BoostManager) { if (!boostRequested) boostLevelState.value = stored }
        }
    }

    fun isBoostLevelAtLeast(level: Int): Boolean {
        // Reads the wrapped flow's current value through Number, so an Int level compares
        // directly. For example, balance 3 with level 5 gives false.
        return (this.boostLevelFlow.source.value as Number).toInt() >= level
    }

    fun requestBoost(level: Int) {
        this.isBoostAllowed = false
        synchronized(this) {
            boostRequested = true
            this.boostLevelState.value = level
        }
        // Saving runs after the in-memory update and off the caller's thread, so observers see the
        // new level before it reaches storage.
        applicationScope.launch { boostBalancePreferences.preferences.edit().putInt("BOOST_BALANCE", level).apply() }
    }

    /** The boost balance, under the names the screens read it by (the level is the balance). */
    val balance: LifecycleStateFlow<Int> get() = boostLevelState
    /**
     * Exposes the premium-wrapped level flow, not the raw state, as a read-only StateFlow.
     */
    val boostLimitFlow: StateFlow<Int> get() = boostLevelFlow
    val pendingBoost: LifecycleStateFlow<Any?> get() = boostRequestState

    /** Whether the balance covers a tool's boost cost (the name each caller checks it by). */
    fun hasEnoughBoosts(cost: Int): Boolean = isBoostLevelAtLeast(cost)
    /**
     * All three checks give the same answer as isBoostLevelAtLeast for the same cost.
     */
    fun hasEnoughBoost(cost: Int): Boolean = isBoostLevelAtLeast(cost)
    fun canAfford(cost: Int): Boolean = isBoostLevelAtLeast(cost)
}
