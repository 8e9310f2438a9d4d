// The compiler's composable lambda under the name the lowered avatar profile rows call.
package composer

import androidx.compose.runtime.internal.ComposableLambda

/** A composable lambda over [block] (a lowered lambda class): lambdas.ComposableLambda. */
fun ComposableContent(key: Int, block: Any, tracked: Boolean): ComposableLambda = lambdas.ComposableLambda(key, block, tracked)
