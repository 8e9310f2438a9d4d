/*
 * Wraps an embedded paywall view and tears it down once. destroy uses an atomic flag, so any call
 * after the first returns at once, whether repeated or concurrent. The first call releases the
 * view's activity link. It then removes the view from its parent by launching on the given scope
 * and context, so the removal can happen after destroy returns.
 */
package tap.photo.boost.restoration.features.purchase.data.superwall

import android.view.ViewGroup
import androidx.annotation.Keep
import com.superwall.sdk.paywall.view.PaywallView
import com.superwall.sdk.paywall.view.delegate.PaywallViewCallback
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

public class SuperwallEmbeddedPaywall internal constructor(
    public val paywallView: PaywallView,
    @field:Keep private val callback: PaywallViewCallback,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
) {

    private val shown = AtomicBoolean(false)
    private val destroyed = AtomicBoolean(false)

    public fun destroy() {
        if (!destroyed.compareAndSet(false, true)) return
        paywallView.beforeOnDestroy(true)
        paywallView.setEncapsulatingActivity(null)
        // Detach the view from its parent on the given context
        scope.launch(context) {
            (paywallView.parent as? ViewGroup)?.removeView(paywallView)
        }
    }
}
