// The walkthrough's reviews page restart lambda under its shrunk name; [kind] 2 recomposes MessagingUtils.ReviewsPage.
package h00

import androidx.compose.runtime.Composer
import app.messaging.MessagingUtils

class a_2(
    private val reviews: Any?, private val visible: Boolean, private val onContinueClick: Function0<Unit>, private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = when (kind) {
        2 -> MessagingUtils.ReviewsPage(reviews as zu.d_2, visible, onContinueClick, composer, app.dispatch.l_2.M(changed or 1))
        else -> throw IllegalStateException("h00.a_2 kind $kind")
    }
}
