package app.editor

import androidx.compose.runtime.Composable

/** A composable-lambda holder of the tree (a `ComposableLambda`) as the composable it is. */
internal fun composable(holder: Any): @Composable () -> Unit = asFunction(holder)

/**
 * [function] as the function type the caller expects, with no arity check (a runtime composable lambda
 * holder counts its arity differently from the composable type it stands for).
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> asFunction(function: Any): T = function as T
