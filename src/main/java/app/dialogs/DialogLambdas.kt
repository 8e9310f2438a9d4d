package app.dialogs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.beforeafter.InfoDialog
import app.mivovia.flow.MivoViaTransformViewModel
import app.support.ComposeHelpers
import tap.photo.boost.restoration.R

/**
 * Home's entry's dialog contents (C1_2.b's lowered content: scope, composer, changed); [kind] picks the body.
 * Kind 2 is the info dialog the entry shows while an AI video is being made ([visible], set by
 * TalneRixIntentHandler's MivoViaClicked while [viewModel] generates): drawn as app.banner.SwitchedComposeLambda
 * mode 3 draws the same dialog (InfoDialog with the ai_video_running_error texts); its button closes it.
 * No file builds another kind.
 */
class DialogLambdas(
    private val kind: Int,
    private val viewModel: MivoViaTransformViewModel,
    private val visible: MutableState<Boolean>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        if (kind != 2) return
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val close: Function0<Unit> = { visible.value = false }
        InfoDialog(false, null, null, ComposeHelpers.stringResource(R.string.ai_video_running_error_dialog_title, composer), 0L, ComposeHelpers.formatStringResource(R.string.ai_video_running_error_dialog_message, arrayOf<Any>(3), composer), 0L, null, ComposeHelpers.stringResource(R.string.ai_video_running_error_dialog_positive_button, composer), null, null, 0L, false, null, close, null, composer, 0, 0, 48855)
    }
}
