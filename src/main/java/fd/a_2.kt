// The ends of a lowered layout's open groups under the shrunk name the lowered code calls.
package fd

import androidx.compose.runtime.Composer

object a_2 {
    /** Ends three open groups, innermost first: a node (true) or a replace group (false) each. */
    @JvmStatic
    fun t(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        for (node in booleanArrayOf(first, second, third)) if (node) composer.endNode() else composer.endReplaceGroup()
    }

    /** Ends the open group (a node when [node]), starts replace group [key] and returns its remembered value. */
    @JvmStatic
    fun f(key: Int, composer: Composer, node: Boolean): Any? {
        if (node) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /** Sets the node's composite key hash [keyHash] through [setter], then runs [block] on the node (r1.z_2.o). */
    @JvmStatic
    fun r(keyHash: Int, composer: Composer, setter: Function2<*, *, *>, nodeComposer: Composer, block: Function1<*, *>) =
        r1.z_2.o(keyHash, composer, setter, nodeComposer, block)

    /** Ends the open group (a node when [node]), starts replace group [key] and returns whether [value] changed. */
    @JvmStatic
    fun w(key: Int, composer: Composer, value: Any?, node: Boolean): Boolean {
        if (node) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.changed(value)
    }

    /** The two strings joined (UiHelpers.copyAssetToCache's cache file name). */
    @JvmStatic
    fun k(first: String, second: String): String = first + second
}
