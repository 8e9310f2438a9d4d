// Compose's float state under the shrunk name of SwitchLambda kind 14 (the before / after split's position).
package a3

typealias p1_2 = androidx.compose.runtime.MutableFloatState

/** floatValue */
fun p1_2.h(): Float = floatValue

/** Compose's int state (ToolActionTask kind 3 subtracts three of them). */
typealias q1_2 = androidx.compose.runtime.MutableIntState
