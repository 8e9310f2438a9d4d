package tagging

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/** The semantics of a tagged box (PresetScreenContent kind 11, [kind] 27): its test tag is [tag], when there is one. */
class TagSemantics(private val tag: String?, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        if (tag != null) receiver.testTag = tag
    }
}
