package sharedlambdas

import androidx.compose.runtime.mutableStateOf

/**
 * The saveable start states of the merged nav renderer's screens, by [kind]: 20 the paywall's trial
 * plan chosen (true); 21 its entry handled, 22 its decline offer shown, 23 its close button shown,
 * 5 the avatar gallery's leave dialog shown (false).
 */
class InitialValueLambda(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        20 -> mutableStateOf(true)
        else -> mutableStateOf(false)
    }
}
