/*
 * Each call to run dispatches a new ActionCollector, built from the four injected dependencies,
 * onto the action manager's queue.
 */
package app.sync

import app.actions.ActionCollector
import app.navargs.EditToolArguments
import app.toast.ToasterViewModel
import o3.C_2
import W.X_2
import manager.ActionManager

class SyncAction(
    private val manager: ActionManager,
    private val repository: EditToolArguments,
    private val settings: C_2,
    private val config: ToasterViewModel,
    private val store: X_2
) {
    suspend fun run() {
        manager.queue.dispatch(
            ActionCollector(repository, settings, config, store)
        )
    }
}
