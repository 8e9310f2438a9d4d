package app.home2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.banner.SwitchedComposeLambda
import app.support.composeIn

/**
 * Home's "one at a time" notices, drawn by the first commit's SwitchedComposeLambda: kind 0 (three AI
 * videos are being made already) is its mode 3, kinds 1 and 2 (a video is being upscaled already) its
 * modes 4 and 16. OK closes it ([visible]).
 */
class HomeDialogContent(
    private val homeScreen: HomeScreen,
    private val visible: a3.i1_2<Boolean>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        val mode = when (kind) { 0 -> 3; 1 -> 4; else -> 16 }
        Box { SwitchedComposeLambda(mode) { visible.value = false }.invoke(this, currentComposer, 0) }
    }
}
