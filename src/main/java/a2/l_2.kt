// The transformation loader's restart lambda under its shrunk name: recomposes MessagingUtils.TransformationLoader.
package a2

import androidx.compose.runtime.Composer
import app.messaging.MessagingUtils
import kotlinx.coroutines.flow.Flow

class l_2(private val eventFlow: Flow<*>, private val messageRes: Int, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        MessagingUtils.TransformationLoader(eventFlow, messageRes, composer, app.dispatch.l_2.M(changed or 1))
}
