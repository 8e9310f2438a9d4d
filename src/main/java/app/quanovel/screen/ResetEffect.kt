package app.quanovel.screen

import androidx.compose.runtime.MutableState
import app.startup3.SuspendTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

/** The export screen's "saved" popup ([visible]) hides after two seconds. */
class ResetEffect(visible: MutableState<Any?>, continuation: Continuation<*>?) : SuspendTask({
    delay(2000)
    visible.value = false
})
