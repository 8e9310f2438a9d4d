package app.lambdas

import androidx.compose.runtime.mutableStateOf

/**
 * Home's entry's lambdas that capture nothing. Kinds 11 and 12 make an empty state (the pending dialog,
 * the pending video request), kinds 13 and 14 a false flag (the progress and info dialogs shown); kind 15
 * does nothing (back while the progress dialog shows).
 */
class DefaultLambdas(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        11, 12 -> mutableStateOf<Any?>(null)
        13, 14 -> mutableStateOf(false)
        else -> Unit
    }
}
