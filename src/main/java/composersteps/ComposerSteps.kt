package composersteps

import androidx.compose.runtime.Composer
import app.compose.runtime.ComposerGroups

/** The composer's group steps as the merged nav renderer calls them. */
object ComposerSteps {
    /** Ends the current group ([isNode]: a node, else a replace group), starts the replace group [key]; gives its remembered value. */
    @JvmStatic
    fun nextRememberedValue(key: Int, composer: Composer, isNode: Boolean): Any? = ComposerGroups.nextGroup(composer, isNode, key)

    /** Ends the current group, starts the replace group [key]; whether [value] changed there. */
    @JvmStatic
    fun nextChanged(key: Int, composer: Composer, value: Any?, isNode: Boolean): Boolean {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.changed(value)
    }
}
