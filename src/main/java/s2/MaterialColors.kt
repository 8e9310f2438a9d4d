// Compose material's colours and their locals under the shrunk names the lowered code uses
// (s2.x_2 Colors, s2.y_2 MaterialTheme's locals, s2.d0_2 the content colour); Kotlin callers: `import s2.*`.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s2

import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.graphics.Color
import app.support.composeValue

typealias x_2 = Colors

/** onSurface, packed */
fun Colors.c(): Long = onSurface.value.toLong()

/** surface, packed */
fun Colors.e(): Long = surface.value.toLong()

/** isLight */
fun Colors.f(): Boolean = isLight

object y_2 {
    /** LocalColors */
    @JvmField
    val a: CompositionLocal<Colors> = LocalColors

    /** contentColorFor(color), packed. */
    @JvmStatic
    fun b(color: Long, composer: Composer): Long =
        composeValue(composer) { contentColorFor(Color(color.toULong())) }.value.toLong()
}

object d0_2 {
    /** LocalContentColor */
    @JvmField
    val a: CompositionLocal<Color> = LocalContentColor
}
