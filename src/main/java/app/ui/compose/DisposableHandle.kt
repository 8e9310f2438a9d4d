package app.ui.compose

import androidx.compose.runtime.DisposableEffectResult
import app.dispatch.i1_2

/** StateSetterAdapter's effect result (its cases 0, 27, 28): when the effect leaves, the state is cleared. */
class DisposableHandle(private val state: i1_2, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        state.value = null
    }
}
