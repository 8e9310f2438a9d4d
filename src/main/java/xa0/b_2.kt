// The app's popup card modifier under the shrunk name the lowered popups call.
package xa0

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object b_2 {
    /** The popup's card: white, rounded, padded. */
    @JvmStatic
    fun a(modifier: Modifier): Modifier = modifier.clip(RoundedCornerShape(14.dp)).background(Color.White).padding(16.dp)

    /** The bottom sheet's shape (appNavHost's sheet layout): its top corners rounded. */
    @JvmField
    val e: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
}
