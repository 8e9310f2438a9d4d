package app.style

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs a screen's click actions ([dispatch]) in the screen's [scope], after the click that asked for them (its
 * focus and keyboard changes first).
 */
class StylePolicy(private val scope: CoroutineScope) {
    fun dispatch(action: Function0<*>) {
        scope.launch { action.invoke() }
    }
}
