// The app's composables the lowered code calls as UiHelpersKt.* in this package.
package app.photo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.composeIn

object UiHelpersKt {
    /**
     * A title bar: [text] (dimmed unless [available]); a tap on it runs [onClick]; an edit mark when
     * [editable]; the action mark, when [showAction], runs [onAction]. Default bits: 2 plain modifier,
     * 4 not editable, 32 no extra state.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun showTitleBar(
        text: String, modifier: Modifier?, editable: Boolean, available: Boolean, showAction: Boolean, state: Any?,
        onAction: Function0<*>, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        Row(
            (if (defaults and 2 != 0 || modifier == null) Modifier else modifier)
                .clip(RoundedCornerShape(16.dp))
                .background(Color(0xFF2A2A30))
                .clickable { (onClick as () -> Unit)() }
                .padding(horizontal = 14.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text, color = if (available) Color.White else Color.Gray, fontSize = 14.sp)
            if (defaults and 4 == 0 && editable) Icon(Icons.Filled.Edit, null, Modifier.size(14.dp), tint = Color.White)
            if (showAction) {
                Icon(Icons.Filled.Settings, null, Modifier.size(16.dp).clickable { (onAction as () -> Unit)() }, tint = Color.White)
            }
        }
    }
}
