package app.avatarpack

import app.savedstate.SavedStateCleaner

/** The image preview's callbacks by [kind]: 0, the confetti has played (its flag is consumed). */
class AvatarPackAction(private val cleaner: SavedStateCleaner, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) cleaner.consume("SHOW_CONFETTI_ANIMATION")
    }
}
