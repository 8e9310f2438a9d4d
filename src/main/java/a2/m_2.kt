// A review card's restart lambda under its shrunk name; [kind] 11 recomposes MessagingUtils.ReviewCard.
package a2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.messaging.MessagingUtils
import questionnaire.Review

class m_2(private val review: Any?, private val modifier: Modifier, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = when (kind) {
        11 -> MessagingUtils.ReviewCard(review as Review, modifier, composer, app.dispatch.l_2.M(changed or 1))
        else -> throw IllegalStateException("a2.m_2 kind $kind")
    }
}
