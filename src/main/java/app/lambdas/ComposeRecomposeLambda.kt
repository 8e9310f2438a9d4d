/*
 * A two-argument composable callback that calls DialogHostUtils.showContent again with its
 * captured flag and dismiss callback. The integer argument it receives is ignored, while the
 * captured callFlags are passed on unchanged.
 */
package app.lambdas

import app.dialog.DialogHostUtils
import app.util4.ComposeUtils
import app.dispatch.Composer
import kotlin.jvm.internal.Lambda

class ComposeRecomposeLambda(
    val forceAllSlots: Boolean,
    val callback: Function0<Unit>,
    val changed: Int,
    val callFlags: Int
) : Lambda<Unit>(2), Function2<Composer?, Int?, Unit> {
    override fun invoke(composer: Composer?, p1: Int?) {
        // Bit 0 is set in the stored changed flags before they are updated and passed on.
        val updatedFlags = ComposeUtils.updateChangedFlags(changed or 1)
        DialogHostUtils.showContent(forceAllSlots, callback, composer, updatedFlags, callFlags)
    }
}
