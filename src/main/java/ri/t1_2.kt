// The activity's BackHandler under the shrunk name the lowered code calls.
package ri

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import app.support.composeIn

object t1_2 {
    /** BackHandler(enabled, onBack); bit 1 of [mask] leaves enabled at its default, true. */
    @JvmStatic
    fun d(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int, mask: Int) = composeIn(composer) {
        BackHandler(mask and 1 != 0 || enabled) { onBack.invoke() }
    }

    /** WorkManager's Data from its serialized bytes (a work spec row's input and output; app/dispatch/DispatchFunction kind 3) */
    @JvmStatic
    fun z(bytes: ByteArray): androidx.work.Data = androidx.work.Data.fromByteArray(bytes)
}
