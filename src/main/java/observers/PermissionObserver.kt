// The lifecycle observer of ComposeScreenHelpers' permission check effects.
package observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import permissions.PermissionState

/**
 * On [event], asks again for the permissions still missing ([kind] 1: [target] is one permission's
 * requester, 2: a list of them), as the tree's LifecycleActionObserver does: a requester is there only
 * while its permission is not granted (null once it is).
 */
class PermissionObserver(private val kind: Int, private val event: Lifecycle.Event, private val target: Any?) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != this.event) return
        @Suppress("UNCHECKED_CAST")
        val requesters = if (kind == 2) target as List<PermissionState?> else listOf(target as PermissionState?)
        for (requester in requesters) {
            requester?.launch()
        }
    }
}
