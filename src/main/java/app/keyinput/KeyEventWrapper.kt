/*
 * Wraps an Android KeyEvent so that equality, hashing and text form all follow the wrapped event.
 */
package app.keyinput

import android.view.KeyEvent

class KeyEventWrapper(val nativeKeyEvent: KeyEvent) {

    override fun equals(other: Any?): Boolean {
        // Null and non-wrapper values are unequal, while two wrappers compare by the equals of
        // their wrapped events.
        if (other !is KeyEventWrapper) {
            return false
        }

        return nativeKeyEvent == other.nativeKeyEvent
    }

    override fun hashCode(): Int {
        return nativeKeyEvent.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
    }
}
