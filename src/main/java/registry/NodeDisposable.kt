// What the transition's frame-loop effect (app/ui/gallery/DispatchingLambda kind 21) hands back: kind 0 leaves
// nothing to undo (the loop ends with the effect's scope).
package registry

import androidx.compose.runtime.DisposableEffectResult

class NodeDisposable(val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}
