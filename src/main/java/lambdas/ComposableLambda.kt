package lambdas

import androidx.compose.runtime.internal.composableLambdaInstance

/** A composable lambda over [block] (a lowered lambda class), as the compiler makes one. */
fun ComposableLambda(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    composableLambdaInstance(key, tracked, block)
