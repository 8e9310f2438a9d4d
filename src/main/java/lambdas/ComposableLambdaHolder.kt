// The Compose runtime's remembered composable lambda under the name ComposeBlockLambda calls.
package lambdas

import androidx.compose.runtime.Composer
import app.dispatch.ComposeRuntime

object ComposableLambdaHolder {
    /** rememberComposableLambda(key, tracked = true, block). */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = ComposeRuntime.rememberLambda(key, block, composer)
}
