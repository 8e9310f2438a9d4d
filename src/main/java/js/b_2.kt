// The brush-size seek bar's restart lambda under its shrunk name: recomposes MessagingUtils.BrushSizeSeekBar.
package js

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.messaging.MessagingUtils

class b_2(
    private val progress: Float, private val onProgressChange: Function1<Float, Unit>, private val modifier: Modifier,
    private val visible: Boolean, private val onDragStart: Function0<Unit>, private val onDragStop: Function0<Unit>, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = MessagingUtils.BrushSizeSeekBar(
        progress, onProgressChange, modifier, visible, onDragStart, onDragStop, composer, app.dispatch.l_2.M(changed or 1),
    )
}
