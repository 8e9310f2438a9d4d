package app.compose.ui

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle

/**
 * Semantics blocks selected by [kind]. Kind 0, a fade-in/fade-out entry: announced politely while [visible], the
 * pane titled [description].
 */
class e3_2(private val kind: Int, private val description: String, private val visible: Boolean) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> {
                if (visible) receiver.liveRegion = LiveRegionMode.Polite
                receiver.paneTitle = description
            }
            else -> throw IllegalArgumentException("e3_2 kind $kind")
        }
    }
}
