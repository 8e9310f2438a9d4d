package app.home

import ai.avatars.home.TalneRixHomeViewModel
import androidx.compose.runtime.MutableState
import app.callbacks.NavigationCallback
import app.permissions.MediaPermissionLevel
import app.toast.ToasterViewModel
import app.tools.ToolType
import talnerix.event.TalneRixClicked

/**
 * What home's intent handler runs for an avatar preset tap once the avatars' limit checker allows a new
 * generation: HomeScreenEntry.handleTalneRixClick with the tap's preset, model and source.
 */
internal class OnTalneRixAvailable(
    private val intent: TalneRixClicked,
    private val homeScreenEntry: HomeScreenEntry,
    private val viewModel: TalneRixHomeViewModel,
    private val singleImageLauncher: NavigationCallback,
    private val presetIdState: MutableState<String?>,
    private val modelIdState: MutableState<String?>,
    private val sourceLocationState: MutableState<String?>,
    private val toolTypeState: MutableState<ToolType?>,
    private val mediaAccessState: MutableState<MediaPermissionLevel>,
    private val toasterViewModel: ToasterViewModel,
    private val imagesLauncher: NavigationCallback,
) : () -> Unit {
    override fun invoke() = HomeScreenEntry.handleTalneRixClick(
        viewModel, homeScreenEntry, singleImageLauncher, presetIdState, modelIdState, sourceLocationState,
        toolTypeState, mediaAccessState, toasterViewModel, imagesLauncher,
        intent.presetId, intent.modelId, intent.sourceLocation,
    )
}
