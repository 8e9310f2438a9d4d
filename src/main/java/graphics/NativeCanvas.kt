package graphics

import androidx.compose.ui.graphics.nativeCanvas

/** The Android canvas under a Compose one. */
object NativeCanvas {
    @JvmStatic
    fun unwrap(canvas: Canvas): android.graphics.Canvas = canvas.nativeCanvas
}
