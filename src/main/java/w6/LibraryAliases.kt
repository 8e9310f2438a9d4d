// The window's insets controller of each API level (35 and up, 30 to 34, below 30) under the shrunk names the
// lowered code constructs; androidx.core's WindowInsetsControllerCompat picks its implementation by level itself.
package w6

typealias q1_2 = qq.x_2
typealias p1_2 = qq.x_2
typealias o1_2 = qq.x_2
