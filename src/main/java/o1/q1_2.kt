// A disposable effect's result that has nothing to undo, under the shrunk name the tree builds ([kind] 1: no clip to play).
package o1

import androidx.compose.runtime.DisposableEffectResult

class q1_2(@JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}
