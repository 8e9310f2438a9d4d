package actions

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.avatars.nav.TalneRixNavigator
import app.destinations.AppDestination
import app.navigator.NavigatorActions
import app.enhance.ui.ScreenDestinationRenderer
import tap.photo.boost.restoration.R

/**
 * A screen's go-ahead: the presets screen's confirmation of a preset that costs boosts (six-slot
 * form: confirmed when the user has the boosts, else told they are missing), or the avatar
 * gallery's Continue ([kind] 0: the pack's waiting screen over its first photo).
 */
class ResultLambda private constructor(private val kind: Int, private val slots: Array<Any?>) : () -> Unit {
    constructor(
        presetsViewModel: app.preload.PresetsViewModel, renderer: ScreenDestinationRenderer, context: Context, preset: presetdata.Preset,
        pendingPreset: MutableState<Any?>, confirmedPreset: MutableState<Any?>,
    ) : this(-1, arrayOf(presetsViewModel, renderer, context, preset, pendingPreset, confirmedPreset))

    constructor(
        viewModel: AvatarsViewModel, renderer: ScreenDestinationRenderer, context: Context, images: State<Any?>, pending: State<Any?>,
        credits: State<Any?>, kind: Int,
    ) : this(kind, arrayOf(viewModel, renderer, context, images, pending, credits))

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val context = slots[2] as Context
        if (kind == -1) {
            val preset = slots[3] as presetdata.Preset
            (slots[4] as MutableState<Any?>).value = null
            if ((slots[0] as app.preload.PresetsViewModel).canAfford(preset)) {
                (slots[5] as MutableState<Any?>).value = preset
            } else {
                Toast.makeText(context, R.string.boost_balance_error_title, Toast.LENGTH_SHORT).show()
            }
            return
        }
        val viewModel = slots[0] as AvatarsViewModel
        val images = (slots[3] as State<Any?>).value as List<*>
        if ((slots[4] as State<Any?>).value == true || images.isEmpty()) return
        // The pack waits for the server on its first photo under the route's preset (the waiting screen's view model
        // takes the others from the kept photos, and holds the free-plan gate).
        val preset = viewModel.preset
        val navigator = (slots[1] as ScreenDestinationRenderer).directions as TalneRixNavigator
        NavigatorActions.navigate(
            navigator.navigator,
            AppDestination.packWaitingRoute(
                images.first() as Uri, preset.presetName.orEmpty(), preset.presetId.takeIf { it >= 0 }, null, preset.presetModel, preset.presetName,
            ),
        )
    }
}
