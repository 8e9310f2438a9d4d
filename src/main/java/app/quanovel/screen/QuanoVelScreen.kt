package app.quanovel.screen

import android.graphics.Bitmap
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import app.model.ShareImage
import app.share.ShareImagePanel
import app.share.ShareIntent

/**
 * The screen after a save (its entry tracks it as "share_screen"): the saved photo ([image]), the
 * "saved" popup while [visible], the share targets, and for an enhanced photo the button to enhance
 * another one; every tap goes to [onAction].
 */
object QuanoVelScreen {
    @Composable
    fun Content(image: Bitmap?, isEnhance: Boolean, visible: Boolean, onAction: (ShareIntent) -> Unit) {
        // The screen is dark: the share targets' labels and the bars take the dark palette's colours.
        MaterialTheme(colors = darkColors()) {
            ShareImagePanel(ShareImage(image), show_local_app_banner = isEnhance, previewEnabled = visible, onIntent = onAction)
        }
    }
    /** The screen as the export entry (ScreenEntry kind 2) draws it: the preview of [image]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Content(image: app.images.ImageSource, isEnhance: Boolean, visible: Boolean, onAction: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.support.composeIn(composer) { Content(image.bitmap, isEnhance, visible, onAction as (ShareIntent) -> Unit) }
}
