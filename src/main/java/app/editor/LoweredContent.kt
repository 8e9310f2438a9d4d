package app.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] on [composer]: how the tree's lowered callers (which hand the composer and their
 * change flags on by hand) reach a composable written in plain Compose.
 */
@Suppress("UNCHECKED_CAST")
internal fun lowered(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** A composable-lambda holder of the tree (a `ComposableLambda`) as the composable it is. */
@Suppress("UNCHECKED_CAST")
internal fun composable(holder: Any): @Composable () -> Unit = holder as @Composable () -> Unit

/** The value [content] computes as a composable on [composer] (a lowered caller's composable call with a result). */
internal fun <T> loweredValue(composer: Composer, content: @Composable () -> T): T {
    var result: Any? = null
    lowered(composer, 0) { result = content() }
    @Suppress("UNCHECKED_CAST")
    return result as T
}

/**
 * [function] as the function type the caller expects, with no arity check (a runtime composable lambda
 * holder counts its arity differently from the composable type it stands for).
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> asFunction(function: Any): T = function as T
