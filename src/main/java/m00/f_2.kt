// The preset preview card's restart lambda under its shrunk name; [kind] 1 recomposes MessagingUtils.PresetPreviewCard.
package m00

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.messaging.MessagingUtils

class f_2(
    private val preset: y30.h_2, private val size: Long, private val onClick: Function0<Unit>, private val modifier: Modifier,
    private val changed: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = when (kind) {
        1 -> MessagingUtils.PresetPreviewCard(app.dispatch.l_2.M(changed or 1), size, composer, onClick, modifier, preset)
        else -> throw IllegalStateException("m00.f_2 kind $kind")
    }
}
