package callbacks

import androidx.compose.runtime.MutableLongState
import app.purchase.ThrottledAction

/** A click that runs [onClick] at most once every 400 ms of the shared clock [lastClick] (ThrottledAction's rule). */
class ClickCallback(private val lastClick: MutableLongState, private val onClick: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        ThrottledAction(lastClick, onClick, kind).invoke()
    }
}
