// The text classification menu items' icons (ComposeContentLambda kinds 2 and 3): a Drawable or a platform Icon.
package app.ui.icons

import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.support.composeIn

object IconRenderer {
    /** [drawable] drawn at menu icon size. */
    @JvmStatic
    fun render(drawable: Drawable, composer: Composer, changed: Int) = composeIn(composer) {
        Canvas(Modifier.size(24.dp)) {
            drawIntoCanvas {
                drawable.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                drawable.draw(it.nativeCanvas)
            }
        }
    }

    /** [icon] loaded as a drawable and drawn as [render] draws it (nothing when it does not load). */
    @JvmStatic
    fun renderIcon(icon: Icon, composer: Composer, changed: Int) = composeIn(composer) {
        val context = LocalContext.current
        val drawable = remember(icon) { icon.loadDrawable(context) }
        if (drawable != null) render(drawable, composer, 0)
    }
}
