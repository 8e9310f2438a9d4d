// The library members that SharedUtils (this package) reads under other names or forms, joined to the real ones:
// a span style's foreground colour, a colour written to a parcel, a font synthesis' int value, a packed offset's
// halves, the heavy font weight, a descriptor's overridden members, and a scope's context.
package com.bumptech.glide

import android.os.Parcel
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

/** The span style's text colour. */
internal val SpanStyle.foreground: Color get() = color

/** The colour packed (Color.value). */
internal fun Color.color(): Long = value.toLong()

/** Writes the packed colour. */
internal fun Parcel.writeLong(color: Color) = writeLong(color.value.toLong())

/** FontSynthesis' int value: None 0, Weight 1, Style 2, All 65535. */
internal val FontSynthesis.value: Int
    get() = when (this) {
        FontSynthesis.None -> 0
        FontSynthesis.Weight -> 1
        FontSynthesis.Style -> 2
        else -> 65535
    }

/** The offset packed as a Long (x's bits high, y's bits low), shifted right by [bits]. */
internal infix fun Offset.shr(bits: Int): Long = packed(this) shr bits

/** The offset packed as a Long (x's bits high, y's bits low), masked by [mask]. */
internal infix fun Offset.and(mask: Long): Long = packed(this) and mask

private fun packed(offset: Offset): Long = (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xffffffffL)

/** The heaviest font weight (W900). */
internal val FontWeight.Companion.HEAVY: FontWeight get() = FontWeight.Black

/** CallableMemberDescriptor.setOverriddenDescriptors. */
@Suppress("UNCHECKED_CAST")
internal fun CallableMemberDescriptor.setOverriddenMembers(overridden: Collection<*>) =
    setOverriddenDescriptors(overridden as Collection<CallableMemberDescriptor>)

/** The scope's coroutine context. */
internal val CoroutineScope.context: CoroutineContext get() = coroutineContext
