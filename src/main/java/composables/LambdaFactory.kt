package composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.dispatch.ComposeRuntime

/** The Compose runtime's remembered composable lambda (key, tracked, block) as the lowered lists create it. */
object LambdaFactory {
    @JvmStatic
    fun create(key: Int, block: Any, composer: Composer): ComposableLambda = ComposeRuntime.rememberLambda(key, block, composer)
}
