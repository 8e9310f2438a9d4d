@file:JvmName("ComposerKt")

package util

/** [builder] with [value] and [suffix] appended, as a string (the tree's toString helpers call it). */
fun appendToString(builder: StringBuilder, value: Int, suffix: String): String = builder.append(value).append(suffix).toString()
