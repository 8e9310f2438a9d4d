package unnamed

import androidx.compose.runtime.Composer

/** The composer's next-group step with a change check, in the argument order the merged nav renderer uses. */
object GroupSteps {
    @JvmStatic
    fun nextChanged(composer: Composer, isNode: Boolean, key: Int, value: Any?): Boolean =
        composersteps.ComposerSteps.nextChanged(key, composer, value, isNode)
}
