package app.paywall

import androidx.compose.runtime.MutableState
import app.billing2.showAfterDelay
import app.startup3.SuspendTask
import kotlin.coroutines.Continuation

/** The paywall's start: its close button shows after a delay ([closeVisible]). */
@Suppress("UNCHECKED_CAST")
class PaywallStartEffect(closeVisible: MutableState<Any?>, continuation: Continuation<*>?) :
    SuspendTask({ showAfterDelay(closeVisible as MutableState<Boolean>) })
