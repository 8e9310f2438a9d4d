package paywallactions

import androidx.compose.runtime.State
import app.startup3.SuspendTask
import kotlin.coroutines.Continuation

/** Closes the paywall ([onFull]) once its confetti has played to the end (progress 1). */
class ProgressWatcher(onFull: Function0<*>, progress: State<Float>, continuation: Continuation<*>?, kind: Int) :
    SuspendTask({ if (progress.value == 1.0f) onFull.invoke() })
