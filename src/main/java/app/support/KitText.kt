// The text the kit's text members draw (Compose material3 Text), from the 15 values the lowered
// text calls pass and the default bits of Text's 17 parameters (font style and family are never
// passed: bits 4 and 6).
@file:JvmName("KitText")

package app.support

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** A packed Compose colour (Color.value); 16 is Color.Unspecified. */
fun colorOf(packed: Long): Color = Color(packed.toULong())

/** A packed Compose TextUnit (unit bits 1 = sp, 2 = em, 0 = unspecified, value in the low 32 bits). */
fun textUnitOf(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when ((packed ushr 32) and 0xff) {
        1L -> value.sp
        2L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** A text alignment boxed by the lowered code (TextAlign, its int value, or the tree's box of it). */
fun textAlignOf(value: Any?): TextAlign? = when (value) {
    null -> null
    is TextAlign -> value
    is app.style.SemanticsConfigurator -> TextAlign.values().firstOrNull { it.hashCode() == value.value }
    is Number -> TextAlign.values().firstOrNull { it.hashCode() == value.toInt() }
    else -> null
}

private fun overflowOf(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

@Suppress("UNCHECKED_CAST")
fun kitText(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
    textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
    minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, defaults: Int,
) {
    fun default(bit: Int) = defaults and (1 shl bit) != 0
    composeIn(composer) {
        Text(
            text = text,
            modifier = if (default(1) || modifier == null) Modifier else modifier,
            color = if (default(2)) Color.Unspecified else colorOf(color),
            fontSize = if (default(3)) TextUnit.Unspecified else textUnitOf(fontSize),
            fontWeight = if (default(5)) null else fontWeight,
            letterSpacing = if (default(7)) TextUnit.Unspecified else textUnitOf(letterSpacing),
            textDecoration = if (default(8)) null else textDecoration,
            textAlign = if (default(9)) null else textAlignOf(textAlign),
            lineHeight = if (default(10)) TextUnit.Unspecified else textUnitOf(lineHeight),
            overflow = if (default(11)) TextOverflow.Clip else overflowOf(overflow),
            softWrap = if (default(12)) true else softWrap,
            maxLines = if (default(13)) Int.MAX_VALUE else maxLines,
            minLines = if (default(14)) 1 else minLines,
            onTextLayout = if (default(15) || onTextLayout == null) null else onTextLayout as (TextLayoutResult) -> Unit,
            style = if (default(16) || style == null) LocalTextStyle.current else style,
        )
    }
}

/** The packed form of a TextUnit (the inverse of [textUnitOf]): unit bits 1 sp, 2 em, the value's float bits below. */
fun packedOf(unit: TextUnit): Long {
    val type = when {
        unit.isSp -> 1L
        unit.isEm -> 2L
        else -> 0L
    }
    return (type shl 32) or (unit.value.toRawBits().toLong() and 0xffffffffL)
}
