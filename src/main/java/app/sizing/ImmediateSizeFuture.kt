/*
 * Overrides `f` to return the shared value `l_2.c`; size and format go only to the `a1_2`
 * constructor.
 */
package app.sizing

import android.util.Size
import h0.a1_2
import app.worker.l_2
import xh.c_2

class ImmediateSizeFuture(size: Size?, format: Int) : a1_2(size, format) {
    override fun f(): c_2 {
        val future = l_2.c
        return future
    }
}
