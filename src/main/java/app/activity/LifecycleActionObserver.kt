/*
 * Lifecycle observer whose kind selects one of four reactions. On create, it wires a back-pressed
 * dispatcher to the activity's dispatcher. Otherwise, when the event equals the one in target, it
 * runs a stored lambda, requests each ungranted permission in a list, or requests a single
 * ungranted permission.
 */
package app.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import backdispatch.BackDispatcherHelper
import permissions.PermissionGranted
import permissions.PermissionState
import state.ValueState

/**
 * Lifecycle observer that, depending on [kind], hooks up back dispatching on creation or
 * reacts to the lifecycle event held in [target].
 */
class LifecycleActionObserver(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                if (event == Lifecycle.Event.ON_CREATE) {
                    val dispatcher = BackDispatcherHelper.getDispatcher(payload as MivoViaViewModel)
                    val backDispatcher = target as BackPressedDispatcher
                    backDispatcher.invokedDispatcher = dispatcher
                    // The current callbacksEnabled flag is passed so that the newly assigned
                    // dispatcher is updated with it.
                    backDispatcher.updateInvokedCallback(backDispatcher.callbacksEnabled)
                }
            }
            1 -> {
                // The lambda is read from the state on each matching event, so whichever value is
                // stored at that moment runs.
                if (event == target as Lifecycle.Event) {
                    @Suppress("UNCHECKED_CAST")
                    ((payload as ValueState<*>).value as () -> Unit).invoke()
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val permissions = payload as List<PermissionState>
                if (event == target as Lifecycle.Event) {
                    // Each permission is checked and requested separately, and granted ones are
                    // left alone.
                    for (permissionState in permissions) {
                        if (permissionState.status() != PermissionGranted) {
                            permissionState.request()
                        }
                    }
                }
            }
            else -> {
                val permissionState = payload as PermissionState
                // Because && short-circuits, the status is checked only after the event matches.
                if (event == target as Lifecycle.Event && permissionState.status() != PermissionGranted) {
                    permissionState.request()
                }
            }
        }
    }
}
