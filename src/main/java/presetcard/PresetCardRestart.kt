// PresetPreviewCard's restart (ComposeScreenHelpers).
package presetcard

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dispatch.ComposeRuntime
import com.bumptech.glide.ComposeScreenHelpers
import media.MediaSource
import presets.Preset

class PresetCardRestart(
    private val modifier: Modifier, private val preset: Preset, private val media: MediaSource?, private val onClick: () -> Unit,
    private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ComposeScreenHelpers.PresetPreviewCard(modifier, preset, media, onClick, composer as Composer, ComposeRuntime.updateChangedFlags(changed or 1))
        return Unit
    }
}
