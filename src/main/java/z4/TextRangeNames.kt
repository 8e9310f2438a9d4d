// Compose text's annotation ranges, link annotations and span style under the shrunk names the lowered code uses.
package z4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

typealias l0_2 = TextLayoutResult
typealias e_2<T> = AnnotatedString.Range<T>
typealias n_2 = LinkAnnotation

/** A range's item, start and end. */
val <T> AnnotatedString.Range<T>.a: T get() = item
val AnnotatedString.Range<*>.b: Int get() = start
val AnnotatedString.Range<*>.c: Int get() = end

/** The link's styles. */
fun LinkAnnotation.b(): TextLinkStyles? = styles

/** The styles of a link: plain, focused, hovered and pressed. */
val TextLinkStyles.a: SpanStyle? get() = style
val TextLinkStyles.b: SpanStyle? get() = focusedStyle
val TextLinkStyles.c: SpanStyle? get() = hoveredStyle
val TextLinkStyles.d: SpanStyle? get() = pressedStyle

/**
 * SpanStyle(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing,
 * baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow); colours and sizes packed,
 * and bit n of [mask] leaves the n-th argument at its default.
 */
fun g0_2(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long,
    textDecoration: TextDecoration?, shadow: Shadow?, mask: Int,
): SpanStyle {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    return SpanStyle(
        color = if (given(0)) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (given(1)) textUnit(fontSize) else TextUnit.Unspecified,
        fontWeight = fontWeight.takeIf { given(2) },
        fontStyle = fontStyle.takeIf { given(3) },
        fontSynthesis = fontSynthesis.takeIf { given(4) },
        fontFamily = fontFamily.takeIf { given(5) },
        fontFeatureSettings = fontFeatureSettings.takeIf { given(6) },
        letterSpacing = if (given(7)) textUnit(letterSpacing) else TextUnit.Unspecified,
        baselineShift = baselineShift.takeIf { given(8) },
        textGeometricTransform = textGeometricTransform.takeIf { given(9) },
        localeList = localeList.takeIf { given(10) },
        background = if (given(11)) Color(background.toULong()) else Color.Unspecified,
        textDecoration = textDecoration.takeIf { given(12) },
        shadow = shadow.takeIf { given(13) },
    )
}

/** A packed text unit: its type in bits 32-39 (1 sp, 2 em, else unspecified), its value's float bits below. */
private fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when ((packed ushr 32) and 0xFF) {
        1L -> value.sp
        2L -> value.em
        else -> TextUnit.Unspecified
    }
}
