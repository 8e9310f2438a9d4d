package paywallactions

import androidx.compose.runtime.MutableState
import app.billing2.showAfterDelay
import app.startup3.SuspendTask
import kotlin.coroutines.Continuation

/** Shows [state] after the paywall's delay (2.5 s): the paywall's close button (kind 0), the share screen's rating (kind 1). */
@Suppress("UNCHECKED_CAST")
class DelayedReveal(state: MutableState<Any?>, continuation: Continuation<*>?, kind: Int) :
    SuspendTask({ showAfterDelay(state as MutableState<Boolean>) })
