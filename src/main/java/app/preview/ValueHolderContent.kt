package app.preview

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support.composeIn
import app.ui.misc.ValueHolder

/**
 * The fading content of MultiCaseLambda case 5 (written from that caller, its only one; [kind] 1): the image that
 * [value] holds, over the box, shown while it holds one.
 */
class ValueHolderContent(
    private val value: ValueHolder?,
    @Suppress("unused") private val kind: Int,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val holder = value ?: return
        composeIn(composer) { Image(holder.bitmap, null, Modifier.fillMaxSize()) }
    }
}
