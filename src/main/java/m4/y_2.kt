// Compose's LayoutCoordinates under the shrunk name the lowered code uses, with the members it calls
// under their shrunk names. Kotlin callers: `import m4.N`, `import m4.g`.
package m4

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

typealias y_2 = LayoutCoordinates

/** parentLayoutCoordinates */
fun LayoutCoordinates.N(): LayoutCoordinates? = parentLayoutCoordinates

/** localPositionOf(source, relativeToSource), offsets packed as two floats (x high, y low). */
fun LayoutCoordinates.g(source: LayoutCoordinates, relativeToSource: Long): Long {
    val position = localPositionOf(source, Offset(Float.fromBits((relativeToSource ushr 32).toInt()), Float.fromBits(relativeToSource.toInt())))
    return (position.x.toRawBits().toLong() shl 32) or (position.y.toRawBits().toLong() and 0xffffffffL)
}
