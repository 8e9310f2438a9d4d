// A section's title as the preset sections call it by its file's class name: white, 18 sp, semi-bold.
package app.beforeafter

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object SectionTitleKt {
    /** The title in one line (letter spacing, decoration, alignment, line height, min lines, layout callback and style default). */
    @JvmStatic
    fun sectionTitle(modifier: Modifier, title: String, composer: Composer, changed: Int) = BeforeAfterKt.StyledText(
        title, modifier, Color.White, 18.sp, FontWeight.SemiBold, 0L, null, null, 0L, 2, false, 1, 0, null, null,
        composer, 0, 0, 0x1C780,
    )
}
