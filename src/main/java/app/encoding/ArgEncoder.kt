package app.encoding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.colorize.ModeLambda
import app.support.composeIn
import tap.photo.boost.restoration.R

/** A composable the tree's lowered code calls as `ArgEncoder.Content(modifier, composer, changed)`. */
object ArgEncoder {
    /** The boost (credit) mark shown beside a cost (restart scope: ModeLambda variant 0). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Content(modifier: Modifier?, composer: Composer, changed: Int) {
        val scope = composer.startRestartGroup(-211_384_907)
        composeIn(scope) { Image(painterResource(R.drawable.boost), null, (modifier ?: Modifier).size(20.dp)) }
        scope.endRestartGroup()?.updateScope(ModeLambda(modifier, 0, 0) as (Composer, Int) -> Unit)
    }
}
