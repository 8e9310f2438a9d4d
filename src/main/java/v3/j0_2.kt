// Compose's GraphicsLayerScope under the shrunk name the lowered graphics-layer blocks use, and the
// setters they call under their shrunk names. Kotlin callers: `import v3.*`.
package v3

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

typealias j0_2 = GraphicsLayerScope

/** scaleX */
fun GraphicsLayerScope.r(value: Float) {
    scaleX = value
}

/** scaleY */
fun GraphicsLayerScope.t(value: Float) {
    scaleY = value
}

/** translationX */
fun GraphicsLayerScope.z(value: Float) {
    translationX = value
}

/** translationY */
fun GraphicsLayerScope.A(value: Float) {
    translationY = value
}

/** transformOrigin, packed as two floats (pivot x in the high 32 bits). */
fun GraphicsLayerScope.y(packed: Long) {
    transformOrigin = TransformOrigin(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
}
