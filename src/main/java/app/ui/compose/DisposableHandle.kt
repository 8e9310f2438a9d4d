package app.ui.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * What three effects hand back on leaving (StateSetterAdapter cases 0, 27 and 28, as [kind] 0, 2 and 3):
 * each effect does nothing when it starts and holds only [state]. No file shows what their onDispose blocks did
 * and nothing in the build starts those effects, so leaving leaves [state] as it is.
 */
class DisposableHandle(val state: MutableState<Any?>, val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}
