package app.callbacks

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * Initial values the transformation loader remembers, by [kind]: 13 its shown flag (false), 14 its start time and
 * 15 its duration (0), 16 and 17 the overlay's back and tap actions, which do nothing so the overlay keeps them.
 */
class q0_2(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        13 -> mutableStateOf(false)
        14 -> mutableLongStateOf(0L)
        15 -> mutableIntStateOf(0)
        16, 17 -> Unit
        else -> throw IllegalStateException("q0_2 kind $kind")
    }
}
