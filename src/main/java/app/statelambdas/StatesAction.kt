package app.statelambdas

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * An action over two states by [kind]: 1 (the enhance result) tells whether the mode shown ([first]) differs from the
 * mode the screen opened in ([second]); 2 (the AI image result's feedback) hides the confirmation ([first]) and opens the
 * feedback form ([second]) again, and answers false.
 */
class StatesAction(private val first: State<Any?>, private val second: State<Any?>, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        1 -> first.value != second.value
        else -> {
            (first as MutableState<Any?>).value = false
            (second as MutableState<Any?>).value = true
            false
        }
    }
}
