// Compose's composable-lambda holder (the runtime's ComposableLambdaImpl) under the name the decompiled tree
// constructs it by: `new r_2(key, block, tracked)`, or takes a remembered one in (rememberComposableLambda's).
package i3

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class r_2(lambda: ComposableLambda) : ComposableLambda by lambda {
    constructor(key: Int, block: Any, tracked: Boolean) : this(composableLambdaInstance(key, tracked, block))
}
