// A tab of a row of mode tabs (ItemContentLambda kind 1): the mode's name, marked when [selected]; a tap runs [onClick].
package modetabs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.support.colorOf
import app.support.composeIn
import theme.Palette

object ModeTabs {
    @JvmStatic
    fun ModeTab(value: Enum<*>, selected: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) = composeIn(composer) {
        Text(
            value.name,
            Modifier.background(if (selected) Palette.Accent else colorOf(Palette.badgeBackground), RoundedCornerShape(50))
                .clickable { onClick() }.padding(horizontal = 16.dp, vertical = 8.dp),
            color = Color.White,
        )
    }
}
