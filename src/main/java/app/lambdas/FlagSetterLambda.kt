/*
 * A zero-argument action that writes the captured enabled flag into a LifecycleState and then runs
 * that state's enabledChangedCallback, if one is set. The callback therefore always sees the new
 * value.
 */
package app.lambdas

import app.callback.LatchState
import kotlin.jvm.internal.Lambda

class FlagSetterLambda(val callback: LifecycleState, val enabled: Boolean) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val isEnabled = enabled
        val state: LatchState = callback
        state.enabled = isEnabled
        val listener = state.enabledChangedCallback
        if (listener != null) {
            (listener as Function0<*>).invoke()
        }
    }
}
