package homeui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.support.composeIn
import kotlinx.coroutines.flow.Flow

/** Effects of home that follow a flow. */
object FlowEffects {
    /** Hands each event of [events] to [onEvent] while home is shown. */
    @JvmStatic
    fun CollectEvents(events: Flow<*>, onEvent: (Any?) -> Unit, composer: Composer, changed: Int) = composeIn(composer) {
        LaunchedEffect(events) { events.collect { onEvent(it) } }
    }
}
