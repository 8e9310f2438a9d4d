/*
 * Serves two composable bodies selected by kind, and value means something different in each. Kind
 * 0 is a lazy-list item that formats a string resource with value, as a String, and count as its
 * arguments. Any other kind is screen content taking PaddingValues; there value must be a Holder
 * whose value is a Uri, shown as an image with count drawn at the top center.
 */
package app.navigation.screens

import Q.u2_2
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.compose.Holder
import app.ui.common.formattedStringResource
import app.ui.counter.CounterLabel
import app.ui.image.UriImage
import app.ui.theme.AppTypography
import app.support.composeIn

// kind 0: caption item in the list; otherwise: image screen content.
class ImageCardLambda(
    val count: Int,
    val kind: Int,
    val value: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o: Any?, p2: Any?, p3: Any?): Any? {
        if (kind == 0) {
            val scope = o as LazyItemScope
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // The mask 0x11 keeps the force bit and bit 16, and skipping needs exactly 16: changed
            // 16 skips when the composer is skipping, changed 17 always redraws.
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val args = arrayOf<Any?>(value as String, count)
                u2_2.b(
                    formattedStringResource(2131952294, args, composer), sectionTitleModifier, AppTypography.title,
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064,
                )
            }
        } else {
            val paddingValues = o as PaddingValues
            val composer2 = p2 as Composer
            val changed = (p3 as Number).toInt()
            // When the caller left the padding bits (mask 6) unknown, they are filled with 4 if
            // the padding differs from last time and 2 if it is equal. With changed 16 and equal
            // padding, dirty is 18 and passes the skip test. Differing padding gives 20, and 20
            // and 0x13 is 16, so the content is redrawn.
            val dirty = if ((changed and 6) == 0) changed or (if (composer2.changed(paddingValues)) 4 else 2) else changed
            if ((dirty and 0x13) == 18 && composer2.skipping) {
                composer2.skipToGroupEnd()
            } else {
                // Background is applied before padding, so the black fill covers the whole area
                // including the inset region, while the image and label sit inside the insets.
                val modifier = Modifier.fillMaxSize().background(Color.Black, RectangleShape).padding(paddingValues)
                composeIn(composer2) { Box(modifier) {
                    UriImage(null, (value as Holder<*>).value as Uri, false, false, composer2, 0, 13)
                    CounterLabel(
                        Modifier.padding(top = 16.dp).align(Alignment.TopCenter),
                        count,
                        true,
                        composer2,
                        384,
                        0,
                    )
                } }
            }
        }
        return Unit
    }
}
