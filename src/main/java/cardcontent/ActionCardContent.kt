package cardcontent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.colorOf
import app.support.composeIn
import components.PrimaryButton

/**
 * SharedUtils.ActionCard's card content: the optional icon, the title (in [accentColor] when [highlighted]), the
 * description, and the button [buttonTextRes] (enabled by [buttonEnabled]) whose tap hands [titleRes] to [onButtonClick].
 */
class ActionCardContent(
    private val highlighted: Boolean,
    private val titleRes: Int,
    private val descriptionRes: Int,
    private val iconRes: Int?,
    private val accentColor: Long,
    private val onButtonClick: (Any?) -> Unit,
    private val buttonEnabled: Boolean,
    private val buttonTextRes: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composeIn(composer) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            iconRes?.let { Image(painterResource(it), null, Modifier.size(40.dp)) }
            Text(
                stringResource(titleRes), fontSize = 16.sp, fontWeight = FontWeight.Bold,
                color = if (highlighted) colorOf(accentColor) else androidx.compose.ui.graphics.Color.Unspecified,
            )
            Text(stringResource(descriptionRes), fontSize = 14.sp)
            PrimaryButton(stringResource(buttonTextRes), enabled = buttonEnabled) { onButtonClick(titleRes) }
        }
    }
}
