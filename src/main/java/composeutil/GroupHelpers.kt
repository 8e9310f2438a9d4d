package composeutil

import androidx.compose.runtime.Composer
import app.dispatch.composer.end

/** Composer group steps the lowered code merges into one call. */
object GroupHelpers {
    /** Ends the current group (a node when [isNode]), starts replace group [key] and reads its next remembered value. */
    @JvmStatic
    fun nextRemembered(composer: Composer, isNode: Boolean, key: Int): Any? {
        composer.end(isNode)
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
