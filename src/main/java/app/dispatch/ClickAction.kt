// The click of ComposeContentLambda kind 6's composed clickable: its only capture is the remembered long state,
// so the click stores its time there.
package app.dispatch

import androidx.compose.runtime.MutableLongState

class ClickAction(@JvmField val lastClick: MutableLongState, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        lastClick.longValue = System.currentTimeMillis()
    }
}
