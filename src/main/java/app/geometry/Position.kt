package app.geometry

import androidx.compose.ui.geometry.Offset

/** The offset packed in [packed]: x's float bits in the high 32 bits, y's in the low ones. */
@Suppress("FunctionName")
fun Position(packed: Long): Offset = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
