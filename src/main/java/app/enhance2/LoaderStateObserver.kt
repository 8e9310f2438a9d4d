/*
 * Stores each loader state update in a Compose state holder. When the status is COMPLETED, it
 * first asks the presenter to start its transform.
 */
package app.enhance2

import androidx.compose.runtime.MutableState
import app.player.LoaderState
import app.player.LoaderStatus
import app.ads3.EnhanceViewModel

internal class LoaderStateObserver(
    private val presenter: EnhanceViewModel,
    private val state: MutableState<LoaderState?>
) : (LoaderState) -> Unit {
    override fun invoke(newLoaderState: LoaderState) {
        if (newLoaderState.status == LoaderStatus.COMPLETED) {
            // startTransform runs before the new state is stored. Every COMPLETED delivery,
            // repeats included, calls it again.
            presenter.startTransform()
        }
        state.value = newLoaderState
    }
}
