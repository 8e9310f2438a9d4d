package app.home

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.mediapicker.args.MediaPickerArguments
import app.mivovia.flow.MivoViaTransformViewModel
import app.tools.ToolType
import kotlinx.coroutines.CoroutineScope

/**
 * HomeScreenEntry's effect on the media picker's result: the picked photos (the first the image, a second the
 * avatars' second photo) go with the pending tool, preset and model to HomeScreenEntry.handleMediaAction, after
 * the picker's result keys are cleared so the same list is not handled twice. Written from that call: no file
 * declares it.
 */
class MediaPickerEffect(
    private val resultState: State<List<Uri>?>,
    private val navEntry: NavBackStackEntry,
    private val arguments: MediaPickerArguments,
    private val toolTypeState: MutableState<ToolType?>,
    private val presetIdState: MutableState<String?>,
    private val modelIdState: MutableState<String?>,
    private val entry: HomeScreenEntry,
    private val mivoViaViewModel: MivoViaTransformViewModel,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uris = resultState.value ?: return
        if (uris.isEmpty()) return
        arguments.registerArgumentKeys()
        HomeScreenEntry.handleMediaAction(
            entry, mivoViaViewModel, toolTypeState.value, uris[0], uris.getOrNull(1),
            presetIdState.value, modelIdState.value, null,
        )
    }
}
