// An R8-merged lifecycle observer under the shrunk name DispatchingFunction kind 25 builds (a copy of
// lifecycle-runtime-compose's LifecycleEventEffect): [kind] 3 runs the latest callback that [state] holds when the
// lifecycle reaches [event]. No other kind is built in the tree.
package d

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class g_2(private val kind: Int, private val event: Lifecycle.Event, private val state: State<*>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == this.event) (state.value as () -> Unit).invoke()
    }
}
