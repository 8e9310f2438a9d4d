/*
 * Forwards every entry list from the given back-stack flow to a DispatchingCollector built with
 * the constant 6, the downstream collector and the navigator, suspending while collection runs.
 */
package R

import androidx.navigation.NavBackStackEntry
import ai.avatars.screen.DispatchingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BottomSheetFlowCollector constructor(
    private val sharedFlow: Flow<List<NavBackStackEntry>>,
    private val navigator: BottomSheetNavigator,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>) {
        sharedFlow.collect(DispatchingCollector(6, flowCollector, navigator))
    }
}
