// Kotlin's KotlinNothingValueException under the shrunk name the lowered code throws it by (with R8's merge index 0):
// thrown where a call typed Nothing returns after all, as a shared or state flow's collect. The standard library's
// class is internal, so this joining class stands for it.
package hn

class i_2(@Suppress("UNUSED_PARAMETER") kind: Int) : RuntimeException()
