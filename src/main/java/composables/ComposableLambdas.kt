// The Compose runtime's remembered composable lambda under the name the lowered AI avatars result calls.
package composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.dispatch.ComposeRuntime

object ComposableLambdas {
    /** rememberComposableLambda(key, tracked = true, block). */
    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): ComposableLambda = ComposeRuntime.rememberLambda(key, block, composer)
}
