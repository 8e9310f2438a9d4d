package app.keyinput

import android.view.KeyEvent
import app.keyinput.f_2
import o4.x0_2

/**
 * Modifier element that creates and updates a node holding the key event callbacks.
 * Equality compares the callbacks by reference.
 */
internal class KeyInputElement(
    val onEvent: ((KeyEvent) -> Boolean)?,
    val onPreviewEvent: ((KeyEvent) -> Boolean)?
) : x0_2<f_2>() {

    override fun a() = f_2().also {
        it.o = onEvent
        it.p = onPreviewEvent
    }

    /**
     * Both callbacks on the existing node are overwritten, including with null.
     */
    override fun b(node: f_2) {
        node.o = onEvent
        node.p = onPreviewEvent
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is KeyInputElement) {
            return false
        }
        // Callbacks are compared by identity, so a new lambda with identical code still makes the
        // elements unequal.
        if (onEvent !== other.onEvent) {
            return false
        }
        return onPreviewEvent === other.onPreviewEvent
    }

    override fun hashCode(): Int {
        // A null callback hashes as 0, in line with the identity-based equals.
        return (onEvent?.hashCode() ?: 0) * 31 + (onPreviewEvent?.hashCode() ?: 0)
    }
}
