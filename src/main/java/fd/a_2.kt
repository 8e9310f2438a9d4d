// The ends of a lowered layout's open groups under the shrunk name the lowered code calls.
package fd

import androidx.compose.runtime.Composer

object a_2 {
    /** Ends three open groups, innermost first: a node (true) or a replace group (false) each. */
    @JvmStatic
    fun t(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        for (node in booleanArrayOf(first, second, third)) if (node) composer.endNode() else composer.endReplaceGroup()
    }
}
