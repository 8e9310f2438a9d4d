/*
 * A function object bound to one state holder. The case index decides how each argument is used.
 * Most cases cast the argument and write it into state.value. Some cases instead call the function
 * held in state, read a colour from state to draw with, or return a DisposableHandle built from
 * state and a code. Any index without its own case writes the argument as a Float.
 */
package app.ui.compose

import a3.i1_2
import android.net.Uri
import app.cropimage.AspectRatioOption
import app.compose.ui.r3_2
import l5.p0
import m4.N
import m4.g
import x3.o0
import x3.v0

class StateSetterAdapter(
    val state: i1_2<Any?>,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Cases 0, 27 and 28 ignore the argument and return a new DisposableHandle with codes 0, 2
        // and 3.
        0 -> DisposableHandle(state, 0)
        1 -> {
            state.value = p1 as Uri
            Unit
        }
        2 -> {
            state.value = p1 as Boolean
            Unit
        }
        3 -> {
            state.value = p1 as AspectRatioOption
            Unit
        }
        4, 5, 6 -> {
            state.value = p1 as Boolean
            Unit
        }
        7 -> {
            val coordinates = p1 as m4.y_2
            // When there is no parent, the packed position falls back to 0L, so state becomes
            // 0.0f.
            val parent = coordinates.N()
            // Keeps the y component of the packed position
            state.value = Float.fromBits(((parent?.g(coordinates, 0L) ?: 0L) and 0xffffffffL).toInt())
            Unit
        }
        8 -> {
            val textValue = p1 as q2.o_2
            // Stores b when c is true and a otherwise.
            state.value = if (textValue.c) textValue.b else textValue.a
            Unit
        }
        9 -> {
            state.value = p1 as List<*>?
            Unit
        }
        // Here state holds a function. It is called with the argument, and state itself is not
        // changed.
        10 -> {
            (state.value as (Any?) -> Any?).invoke(p1 as u3.b_2?)
            Unit
        }
        11 -> {
            state.value = p1 as String
            Unit
        }
        12, 13 -> {
            state.value = p1 as Boolean
            Unit
        }
        14, 15, 16 -> {
            state.value = p1 as m4.y_2?
            Unit
        }
        17 -> {
            state.value = p1 as String
            Unit
        }
        18 -> {
            // Leading and trailing whitespace is removed, so "  ab " is stored as "ab".
            state.value = ((p1 as String).trim()).toString()
            Unit
        }
        19 -> {
            state.value = p1 as String
            Unit
        }
        20 -> {
            state.value = p1 as Boolean
            Unit
        }
        21 -> {
            state.value = p1 as r2.x_2?
            Unit
        }
        22 -> {
            val drawScope = p1 as x3.d_2
            val color = (state.value as androidx.compose.ui.graphics.Color).value.toLong()
            val lineLength = drawScope.p0(r3_2.a)
            val strokeWidth = drawScope.p0(r3_2.b)
            val halfStroke = strokeWidth / 2
            // Both ends of the line use the y value from v0(), so the line is horizontal.
            val bottom = Float.fromBits((drawScope.v0() and 0xffffffffL).toInt())
            // Offsets are packed as (x bits << 32) | y bits
            val start = (halfStroke.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
            val endBottom = Float.fromBits((drawScope.v0() and 0xffffffffL).toInt())
            // The x coordinates are inset by half the stroke width at each end. For example, a
            // line length of 100 with a stroke of 4 runs from x=2 to x=98.
            x3.d_2.o0(
                drawScope, color, start,
                ((lineLength - halfStroke).toRawBits().toLong() shl 32) or (0xffffffffL and endBottom.toRawBits().toLong()),
                strokeWidth, 1, 480
            )
            Unit
        }
        23 -> {
            val value = p1 as Float
            (state.value as (Any?) -> Any?).invoke(value)
            Unit
        }
        // Unlike case 23, this returns the function's Number result converted to Float.
        24 -> {
            val value = p1 as Float
            ((state.value as (Any?) -> Any?).invoke(value) as Number).toFloat()
        }
        25 -> {
            // Width comes from the high 32 bits and height from the low 32 bits, so a 1080x1920
            // IntSize is stored as IntSize(1080, 1920). Case 26 does the same.
            val packed = (p1 as androidx.compose.ui.unit.IntSize).packedValue
            state.value = androidx.compose.ui.unit.IntSize((packed shr 32).toInt(), packed.toInt())
            Unit
        }
        26 -> {
            val packed = (p1 as androidx.compose.ui.unit.IntSize).packedValue
            state.value = androidx.compose.ui.unit.IntSize((packed shr 32).toInt(), packed.toInt())
            Unit
        }
        27 -> DisposableHandle(state, 2)
        28 -> DisposableHandle(state, 3)
        else -> {
            // Any index above 28, or any negative index, ends up here.
            state.value = p1 as Float
            Unit
        }
    }
}
