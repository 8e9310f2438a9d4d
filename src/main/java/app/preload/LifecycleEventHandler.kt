/*
 * Runs a CacheShutdownContinuation coroutine in the host's viewModelScope on each call and ignores
 * the argument it receives.
 */
package app.preload

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.x_2
import kotlinx.coroutines.launch

internal class LifecycleEventHandler(private val viewModel: DialogHost, private val mode: Int) :
    (x_2) -> Unit {
    override fun invoke(p1: x_2) {
        // Mode 0 passes 0 to the continuation, and every other mode passes 1.
        when (mode) {
            0 -> {
                viewModel.viewModelScope.launch(block = CacheShutdownContinuation(viewModel, 0))
            }

            else -> {
                viewModel.viewModelScope.launch(block = CacheShutdownContinuation(viewModel, 1))
            }
        }
    }
}
