package boost

import coroutines.CoroutineLauncher
import coroutines.CoroutineScope
import app.photo.coroutines.FlowFactory
import app.photo.coroutines.LifecycleStateFlow
import app.photo.coroutines.PremiumStateFlow
import intro.IntroducedPreferences
import prefs.PreferenceStore
import app.camera.TaskSuspendLambda
import app.boost.coroutine.BoostSuspendLambda

/**
 * Owns the boost level and request state and launches its background work on the application
 * scope.
 */
class BoostManager(
    val applicationScope: CoroutineScope,
    val boostIntroducedPreferences: IntroducedPreferences,
    val boostBalancePreferences: PreferenceStore,
) {
    val boostLevelState: LifecycleStateFlow = FlowFactory.create(0)
    val boostLevelFlow: PremiumStateFlow = PremiumStateFlow(boostLevelState)
    val boostRequestState: LifecycleStateFlow = FlowFactory.create(null)
    val boostRequestFlow: PremiumStateFlow = PremiumStateFlow(boostRequestState)
    var isBoostAllowed: Boolean = true

    init {
        CoroutineLauncher.launch(
            applicationScope,
            null,
            null,
            TaskSuspendLambda(27, this, null),
            3
        )
    }

    fun isBoostLevelAtLeast(level: Int): Boolean {
        // The level state is created with 0, so any level of 0 or below passes before a request.
        return (this.boostLevelFlow.source.value as Number).toInt() >= level
    }

    fun requestBoost(level: Int) {
        // Cleared before the new level is written, so the flag is already false once the level is
        // visible.
        this.isBoostAllowed = false
        this.boostLevelState.update(null, Integer.valueOf(level))
        CoroutineLauncher.launch(
            applicationScope,
            null,
            null,
            BoostSuspendLambda(this, level, null),
            3
        )
    }
}
