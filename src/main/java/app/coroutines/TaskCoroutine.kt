package app.coroutines

import app.mescreen.pager.Owner

/**
 * Index 0 resets to 0 and index 1 waits zero. Any other index applies value, which is ignored for
 * 0 and 1.
 */
suspend fun taskCoroutine(owner: Owner, index: Int, value: Int) {
    when (index) {
        0 -> owner.resetState(0)
        1 -> owner.awaitDelay(0)
        else -> owner.applyLabel(value)
    }
}
