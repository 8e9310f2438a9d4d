package app.player

import androidx.compose.runtime.MutableLongState
import app.purchase.ThrottledAction

/** A click that runs [onClick] only while [enabled], at most once every 400 ms (the shared clock [lastClick]). */
class DebouncedClick(
    private val lastClick: MutableLongState,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (enabled) ThrottledAction(lastClick, onClick, kind).invoke()
    }
}
