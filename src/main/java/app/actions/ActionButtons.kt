package app.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.composeIn
import app.ui.compose.ActionFunction2
import components.PrimaryButton
import tap.photo.boost.restoration.R

/** The result screen's two actions side by side: Save ([onSave]) and Share ([onShare]). */
object ActionButtons {
    /** Its restart scope is the tree's ActionFunction2 (kind 1). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun render(changed: Int, composer: Composer, onSave: Function0<*>, onShare: Function0<*>, modifier: Modifier?) {
        val scope = composer.startRestartGroup(1_775_620_114)
        composeIn(scope) {
            Row((modifier ?: Modifier).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                PrimaryButton(text = stringResource(R.string.save), modifier = Modifier.weight(1f)) { onSave() }
                PrimaryButton(text = stringResource(R.string.ai_video_share), modifier = Modifier.weight(1f)) { onShare() }
            }
        }
        scope.endRestartGroup()?.updateScope(ActionFunction2(modifier, onSave, onShare, changed, 1) as (Composer, Int) -> Unit)
    }
}
