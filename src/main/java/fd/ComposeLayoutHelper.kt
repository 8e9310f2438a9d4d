// The lowered composables' group helper under the name they call.
package fd

import androidx.compose.runtime.Composer

object ComposeLayoutHelper {
    /**
     * Ends the current group (a node group when [isNode], else a replace group), starts a replace group under [key]
     * and tells whether [value] changed since the last composition.
     */
    @JvmStatic
    fun restartGroupChanged(key: Int, composer: Composer, value: Any?, isNode: Boolean): Boolean {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.changed(value)
    }

    /** The same, under the name the panel lambdas call. */
    @JvmStatic
    fun changedInGroup(key: Int, composer: Composer, value: Any?, isNode: Boolean): Boolean = restartGroupChanged(key, composer, value, isNode)
}
