/*
 * Three composable lambdas, each run in a BoxScope, that draw an icon pinned to the centre-end of
 * that box. Two show the next drawable, and one shows the pro badge inside a Row.
 */
package app.enhance.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import tap.photo.boost.restoration.R

// Trailing icons placed inside EnhanceButtonComponent
internal object EnhanceButtonContent {
    /**
     * A null content description marks the image as decorative, so accessibility services skip it.
     */
    val nextIcon: @Composable BoxScope.() -> Unit = {
        Image(painterResource(R.drawable.next), null, Modifier.align(Alignment.CenterEnd))
    }

    /**
     * Same drawable and alignment as nextIcon, kept as a separate instance.
     */
    val secondNextIcon: @Composable BoxScope.() -> Unit = {
        Image(painterResource(R.drawable.next), null, Modifier.align(Alignment.CenterEnd))
    }

    /**
     * The Row is aligned rather than the Image, so the badge sits at centre-end through its
     * wrapper.
     */
    val proBadgeIcon: @Composable BoxScope.() -> Unit = {
        Row(Modifier.align(Alignment.CenterEnd)) {
            Image(painterResource(R.drawable.pro_badge), null)
        }
    }
}
