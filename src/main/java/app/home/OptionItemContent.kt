/*
 * Draws the option row of the home list: a d_2.f call with a fixed resource id, then either the
 * expanded form built from c_2.b and u1_2.k, or the collapsed w1_2.i form with a remembered
 * ClickCallback.
 */
package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.misc.ValueHolder
import app.options.OptionAction
import app.ui.util.MiscUtils
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.u1_2
import com.google.android.gms.internal.measurement.w1_2

class OptionItemContent(
    val expanded: Boolean,
    val showDivider: Boolean,
    val spacing: Float,
    val onClick: (Any) -> Unit,
    val labelRes: Int,
    val iconPainter: ValueHolder,
    val enabled: Boolean,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        d_2.f(2131951919, Modifier.padding(top = 8.dp))
        if (expanded) {
            // The c_2.b element appears only when the row is expanded and showDivider is set;
            // spacing sets its top padding.
            if (showDivider) {
                c_2.b(
                    Modifier.padding(start = 16.dp, top = spacing.dp, end = 16.dp),
                    MiscUtils.wrapWithParam(onClick, OptionAction),
                )
            }
            Box(modifier = Modifier.padding(top = 16.dp).fillMaxSize()) {
                u1_2.k(null, iconPainter, false, null, true, true, labelRes, enabled, onClick)
            }
        } else {
            // Collapsed rows wrap onClick in a ClickCallback remembered per onClick, while u1_2.k
            // in the expanded branch receives onClick directly.
            val callback = remember(onClick) { ClickCallback(onClick, 0) }
            w1_2.i(labelRes, Modifier.padding(top = 16.dp), callback)
        }
    }
}
