/*
 * Sets keepScreenOn on the view and returns a KeepScreenOnCallback for it, with 0 when kind is 0
 * and 1 for any other kind.
 */
package app.ui.media

import W.F_2
import android.view.View

class KeepScreenOnEffect(
    private val kind: Int,
    private val view: View
) : (Any) -> Any {

    override fun invoke(receiver: Any): Any {
        val context = receiver as F_2
        this.view.keepScreenOn = true
        return KeepScreenOnCallback(if (this.kind == 0) 0 else 1, this.view)
    }
}
