/*
 * run passes a DispatchingCollector, built with variant 0, this viewModel and context, to
 * viewModel.effects.b.
 */
package ai.avatars.screen

import android.content.Context
import viewmodels.ResultViewModel

class InitialLoadCoroutine(
    val viewModel: ResultViewModel,
    val context: Context,
) {
    suspend fun run() {
        val collector =
            DispatchingCollector(0, viewModel, context)
        viewModel.effects.b(collector)
    }
}
