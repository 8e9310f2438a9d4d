package app.flow

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.compose.runtime.MutableValue
import app.support.composeValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** A flow's values as a state of the composition (the paywall and couple entries' collectAsState). */
object FlowStates {
    /** The state holds the flow's value (a state flow's current one at first, else null) and follows it while composed. */
    @JvmStatic
    fun collect(flow: Flow<*>, composer: Composer): MutableValue = composeValue(composer) {
        val state = remember(flow) { mutableStateOf((flow as? StateFlow<*>)?.value) }
        LaunchedEffect(flow) { flow.collect { state.value = it } }
        state
    }
}
