package app.carousel

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.geometry.Offset

// The members DragHandler calls on Compose's states and on the pointer's packed position, by their lowered names.
fun MutableFloatState.getFloat(): Float = floatValue

fun MutableFloatState.setFloat(value: Float) {
    floatValue = value
}

fun MutableLongState.setLong(value: Long) {
    longValue = value
}

/** The packed position's bits shifted: x is the high 32 bits, y the low 32. */
infix fun Offset.shr(bits: Int): Long = packedValue shr bits
