// The Compose runtime's remembered composable lambda under the shrunk name the lowered code calls.
package e0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.dispatch.ComposeRuntime

object e_2 {
    /** rememberComposableLambda(key, tracked = true, block). */
    @JvmStatic
    fun e(key: Int, block: Any, composer: Composer): ComposableLambda = ComposeRuntime.rememberLambda(key, block, composer)
}
