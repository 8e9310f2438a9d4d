// The walkthrough's rate-us page restart lambda under its shrunk name; [kind] 3 recomposes MessagingUtils.RateUsPage.
package b30

import androidx.compose.runtime.Composer
import app.messaging.MessagingUtils

class b_2(private val onContinueClick: Function0<Unit>, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = when (kind) {
        3 -> MessagingUtils.RateUsPage(onContinueClick, composer, app.dispatch.l_2.M(changed or 1))
        else -> throw IllegalStateException("b30.b_2 kind $kind")
    }
}
