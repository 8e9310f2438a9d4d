package lambdas

import androidx.compose.runtime.internal.composableLambdaInstance

/** A composable lambda over [block] (a lowered lambda class), as the compiler makes one. */
fun ComposableLambda(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    composableLambdaInstance(key, tracked, block)

/**
 * [value] (a composable lambda) as the composable function type the caller expects. A plain
 * cast: a composable lambda implements every arity, which Kotlin's checked cast to one function
 * arity does not accept.
 */
@Suppress("UNCHECKED_CAST")
fun <T> asComposable(value: Any): T = value as T
