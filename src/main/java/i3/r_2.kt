// Compose's composable-lambda holder (the runtime's ComposableLambdaImpl) under the name the decompiled tree
// constructs it by: `new r_2(key, block, tracked)`.
package i3

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class r_2(key: Int, block: Any, tracked: Boolean) : ComposableLambda by composableLambdaInstance(key, tracked, block)
