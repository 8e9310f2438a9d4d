// Compose's composable-lambda holder under the name ScreenEventHandler (kinds 0 and 3) builds a lazy row's item
// content by: `ComposableBlock(key, block, tracked)`, the runtime's composableLambdaInstance, taken as the composable
// function type the caller's parameter expects.
package app.composables

import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
fun <T> ComposableBlock(key: Int, block: Any, tracked: Boolean): T = composableLambdaInstance(key, tracked, block) as T
