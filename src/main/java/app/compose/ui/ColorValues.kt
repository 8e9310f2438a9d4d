// The app's colours the lowered screens read as ColorValues.* (packed Compose colours).
package app.compose.ui

import androidx.compose.ui.graphics.Color

object ColorValues {
    /** Text and icons on the accent colour. */
    @JvmField val onAccent: Long = Color.White.value.toLong()

    @JvmField val text: Long = Color.Black.value.toLong()

    @JvmField val transparent: Long = Color.Transparent.value.toLong()
}
