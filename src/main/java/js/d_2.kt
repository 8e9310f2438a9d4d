// The progress canvas's restart lambda under its shrunk name: recomposes MessagingUtils.ProgressCanvas.
package js

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.messaging.MessagingUtils

class d_2(private val progress: Float, private val modifier: Modifier, private val color: Long, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        MessagingUtils.ProgressCanvas(progress, app.dispatch.l_2.M(changed or 1), color, composer, modifier)
}
