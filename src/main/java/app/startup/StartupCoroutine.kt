/*
 * Coroutine body that collects the brighten view model's event flow. Each event goes to an
 * ActionCollector built from the edit-tool arguments, navigation controller, toaster view model
 * and a shared Boolean state.
 */
package app.startup

import androidx.compose.runtime.MutableState
import app.actions.ActionCollector
import app.editor.brighten.BrightenViewModel
import app.navargs.EditToolArguments
import app.navigation.NavigationController
import app.toast.ToasterViewModel
import coroutines.CoroutineScope

internal class StartupCoroutine(
    private val model: BrightenViewModel,
    private val config: EditToolArguments,
    private val navHostController: NavigationController,
    private val settings: ToasterViewModel,
    private val state: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Collecting suspends until the flow completes or the coroutine is cancelled.
        model.eventFlow.collect(
            ActionCollector(
                config,
                navHostController,
                settings,
                state
            )
        )
    }
}
