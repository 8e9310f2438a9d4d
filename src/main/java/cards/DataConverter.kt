package cards

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.support.composeIn
import images.PreviewImage

/** The preset items of the lowered preset lists (app.pages.SelectableItemRow). */
object DataConverter {
    /**
     * A preset's item, composed in [composer]: its picture ([imageUrl]) and [name], filled when [selected], outlined
     * otherwise; a tap runs [onClick]. A [compact] item (a result's bar) has the smaller picture.
     */
    @JvmStatic
    fun presetItem(name: String, imageUrl: String, selected: Boolean, compact: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
        composeIn(composer) {
            val content: @Composable () -> Unit = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    PreviewImage(imageUrl, null, Modifier.padding(end = 6.dp).size(if (compact) 24.dp else 40.dp), ContentScale.Crop, 6f)
                    Text(name)
                }
            }
            if (selected) Button(onClick = onClick) { content() } else OutlinedButton(onClick = onClick) { content() }
        }
}
