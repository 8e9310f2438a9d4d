/*
 * A two-argument composable callback that calls AdHost.show again with its captured flag and
 * content callback, passing on the composer it receives and ignoring its own integer argument.
 */
package app.lambdas

import app.ads.AdHost
import app.util4.ComposeUtils
import app.dispatch.Composer
import kotlin.jvm.internal.Lambda

class ComposeInvokeLambda(
    val forceAllSlots: Boolean,
    val callback: Function2<Composer?, Int?, Unit>,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer?, Int?, Unit> {
    override fun invoke(p1: Composer?, p2: Int?) {
        // Bit 0 is set in the stored flags before they are updated for the new call.
        val updated = ComposeUtils.updateChangedFlags(changed or 1)
        AdHost.show(forceAllSlots, callback, p1, updated)
    }
}
