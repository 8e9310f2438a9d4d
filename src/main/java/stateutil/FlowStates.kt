package stateutil

import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.Flow

/** A flow's values as a state of the composition, under the nav renderer's name (app.flow.FlowStates). */
object FlowStates {
    @JvmStatic
    fun collect(flow: Flow<*>, composer: Composer) = app.flow.FlowStates.collect(flow, composer)
}
