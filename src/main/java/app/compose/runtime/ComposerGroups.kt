package app.compose.runtime

import androidx.compose.runtime.Composer

/** The composer's group steps as the lowered paywall entry calls them. */
object ComposerGroups {
    /** Ends the current replace group ([isNode] false) and starts the next one under [key]; gives its remembered value. */
    @JvmStatic
    fun nextGroup(composer: Composer, isNode: Boolean, key: Int): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
