// A text alignment as the lowered text calls box it (the int value of Compose's TextAlign:
// 1 left, 2 right, 3 center, 4 justify, 5 start, 6 end).
package app.style

class SemanticsConfigurator(@JvmField val value: Int)
