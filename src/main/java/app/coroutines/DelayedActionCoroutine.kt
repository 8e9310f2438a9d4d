/*
 * Both functions suspend on owner.awaitDelay with the given index; delayedAction returns without
 * waiting when index is null.
 */
package app.coroutines

import app.mescreen.pager.Owner

suspend fun delayedAction(owner: Owner, index: Int?) {
    index?.let { value ->
        owner.awaitDelay(value)
    }
}

suspend fun delayedActionFixed(owner: Owner, index: Int) {
    owner.awaitDelay(index)
}
