/*
 * Joins two modifiers into one chain with outer before inner. Folding visits every element of
 * outer and then every element of inner. all holds only if the predicate holds for both, and it
 * stops at outer when outer fails. Equality and hashing are built from the pair.
 */
package app.compose.core

internal class CombinedModifier(
    @JvmField val outer: Modifier,
    @JvmField val inner: Modifier
) : Modifier {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R {
        val acc = outer.foldIn(initial, operation)
        return inner.foldIn(acc, operation)
    }

    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean {
        return outer.all(predicate) && inner.all(predicate)
    }

    override fun toString(): String {
        // Elements a and b render as "[a, b]". An empty accumulator marks the first element, so no
        // leading separator is written.
        val folded: String = foldIn("") { acc, element ->
            val result: String = if (acc.length == 0) {
                element.toString()
            } else {
                val sb = StringBuilder()
                sb.append(acc)
                sb.append(", ")
                sb.append(element)
                sb.toString()
            }
            result
        }
        return "[" + folded + ']'
    }

    override fun equals(other: Any?): Boolean {
        if (other is CombinedModifier) {
            if (outer == other.outer && inner == other.inner) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return outer.hashCode() + (31 * inner.hashCode())
    }
}
