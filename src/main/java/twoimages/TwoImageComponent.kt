// The two photos of a couple side by side, under the name the lowered AI avatars result calls.
package twoimages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.media.SourceImage
import app.state3.ResultBox
import app.support.composeIn

object TwoImageComponent {
    /** [first]'s photo on the left and [second]'s on the right, each half the width of [modifier] (the whole box when null). */
    @JvmStatic
    fun render(first: ResultBox?, second: ResultBox?, modifier: Modifier?, composer: Composer, changed: Int) = composeIn(composer) {
        Row(modifier ?: Modifier.fillMaxSize(), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
            for (photo in listOf(first, second)) {
                SourceImage(photo?.value, null, Modifier.weight(1f).fillMaxHeight().clip(RoundedCornerShape(12.dp)), ContentScale.Crop)
            }
        }
    }
}
