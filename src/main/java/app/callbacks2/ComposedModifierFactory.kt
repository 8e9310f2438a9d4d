/*
 * Wraps a modifier in a click handler that runs a ThrottledEventInvoker. The last-click time is
 * remembered inside `composed`, so it survives recomposition. The kind picks the event that is
 * sent, and kind 3 turns the click off through `enabled`.
 */
package app.callbacks2

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

class ComposedModifierFactory(
    private val gestureKey: MutableInteractionSource?,
    private val pointerState: Indication?,
    private val callback: (Any?) -> Unit,
    private val kind: Int,
) {
    fun create(modifier: Modifier): Modifier = modifier.composed {
        // Starts at 0, so the first click always passes the 400 ms check, because any current
        // epoch time minus 0 is far above 400.
        val throttle = remember { mutableLongStateOf(0L) }
        // A new invoker is built on each recomposition, but it wraps the same remembered state, so
        // the throttle window carries over between recompositions.
        val action = ThrottledEventInvoker(throttle, callback, kind)
        clickable(
            interactionSource = gestureKey,
            indication = pointerState,
            enabled = kind != 3,
            onClick = action,
        )
    }

    /** The factory as the panel lambdas build it: their remembered source (a mutable one) and their click callback. */
    @Suppress("UNCHECKED_CAST")
    constructor(source: androidx.compose.foundation.interaction.InteractionSource?, indication: Indication?, callback: Function1<*, *>, kind: Int) :
        this(source as MutableInteractionSource?, indication, callback as (Any?) -> Unit, kind)
}
