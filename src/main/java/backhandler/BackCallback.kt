package backhandler

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

/**
 * The back callback of SharedUtils.BackPressHandler: while enabled, a back press runs [onBack] (a suspend
 * function of the back gesture's events) in [scope].
 */
class BackCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    @JvmField var scope: CoroutineScope? = null
    @JvmField var onBack: Function2<Any?, Any?, Any?>? = null

    @Suppress("UNCHECKED_CAST")
    override fun handleOnBackPressed() {
        val handler = onBack as (suspend (Flow<BackEventCompat>) -> Unit)? ?: return
        scope?.launch { handler(emptyFlow()) }
    }
}
