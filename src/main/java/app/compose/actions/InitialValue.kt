package app.compose.actions

import androidx.compose.runtime.mutableStateOf

/**
 * The paywall's saveable start states by [kind]: 27 the trial plan chosen (true), 28 the entry
 * handled (false), 29 the decline screen shown (false).
 */
class InitialValue(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        27 -> mutableStateOf(true)
        else -> mutableStateOf(false)
    }
}
