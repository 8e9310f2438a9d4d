/*
 * run passes an ActionHandler, built with 3 and host, to viewModel.events.b.
 */
package ai.avatars.screen

import app.save.ActionHandler
import viewmodels.ResultViewModel

class ObserveEventsCoroutine(
    val viewModel: ResultViewModel,
    val host: Sb.d_2,
) {
    suspend fun run() {
        val collector =
            ActionHandler(3, host)
        viewModel.events.b(collector)
    }
}
