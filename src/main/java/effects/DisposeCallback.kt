package effects

import androidx.compose.runtime.DisposableEffectResult

/**
 * What the filter list item's thumbnail effect (SwitchLambda kind 2, [kind] 1) hands back on leaving; it holds only the
 * thumbnail's [state]. No file shows what its onDispose block did, so leaving leaves [state] as it is.
 */
class DisposeCallback(val state: Any?, val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}
