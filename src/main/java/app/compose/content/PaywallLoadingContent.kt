package app.compose.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.billing6.ProductUiInfoModel
import com.google.android.gms.internal.measurement.W1_2

/**
 * The paywall's decline screen (the content the paywall fades in when its close action shows it, kind 2): the first
 * commit's W1_2.i over the trial plan ([trialProduct]), its purchase with the trial selected ([onPurchase]) and close
 * ([onClose], which now leaves the paywall).
 */
class PaywallLoadingContent(
    private val trialSelected: MutableState<Any?>,
    private val onPurchase: Function0<*>,
    private val onClose: Function0<*>,
    private val trialProduct: State<Any?>,
    private val kind: Int,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        W1_2.i(trialProduct.value as ProductUiInfoModel?, {
            trialSelected.value = true
            onPurchase()
        }, onClose, composer, 0)
    }
}
