package R

import androidx.compose.runtime.ProduceStateScope
import androidx.navigation.NavBackStackEntry
import ai.avatars.home.FlowAdapter
import kotlinx.coroutines.flow.MutableStateFlow

internal class BottomSheetContentCollector constructor(
    private val navigator: BottomSheetNavigator,
) : suspend (ProduceStateScope<Any?>) -> Unit {

    /**
     * Which flow is used is decided once, when this starts; a later attach does not switch it.
     */
    override suspend fun invoke(state: ProduceStateScope<Any?>) {
        // Before the navigator is attached there is no back stack yet, so an empty one is used.
        val backStackFlow = BottomSheetFlowCollector(
            sharedFlow = if (navigator.isVisible.value) navigator.navigatorState.backStack
            else MutableStateFlow(emptyList<NavBackStackEntry>()),
            navigator = navigator
        )
        // Each back-stack list is written into the produced state.
        FlowAdapter(backStackFlow).collect(StateCollector(state, 0))
    }

}
