/*
 * Launches home tools from one class whose kind is set by the public constructor used. Kind 0
 * opens the AI avatar image flow, and kind 1 either opens the media picker for the pending tool or
 * asks for media permission. Kind 2 sends a preset either to AI photos or to the photo upload
 * screen. All three kinds share the same untyped fields, so each branch casts them back to the
 * types its constructor stored.
 */
package app.home2

import a3.i1_2
import app.dispatch.o3_2
import android.content.Context
import android.net.Uri
import app.destinations.AppDestination
import app.errors.IllegalEnumException
import app.home.HomeViewModel
import app.mediaaccess.MediaPermissionRequests
import app.navigation.navigate
import app.navigation4.PendingToolNavigationData
import app.permissions.PermissionUtils
import app.permissions.level.PermissionLevel
import app.picker.MediaPickerRequest
import app.pickeractions.PickerFallbackAction
import home.HomeToolType
import home.MediaFilter
import tap.photo.boost.restoration.R
import servicetype.TransformationServiceType as PresetKind
import ui.model.PresetUiModel

/**
 * Field names match their contents only for kind 0. For kind 1, arguments holds the HomeViewModel,
 * analytics and repository hold the video and image launchers, request holds the media filter
 * state and durationState holds the picker request. For kind 2, analytics holds the context,
 * repository and request hold the two prompt states, and durationState holds the preset.
 */
class ToolLaunchAction private constructor(
    val kind: Int,
    val arguments: Any?,
    val viewModel: HomeScreen,
    val analytics: Any?,
    val repository: Any?,
    val request: Any?,
    val durationState: Any?,
    val state: i1_2<PendingToolNavigationData?>
) : () -> Unit {

    constructor(
        viewModel: HomeScreen,
        arguments: Uri,
        analytics: Uri?,
        repository: Uri?,
        request: Uri?,
        durationState: PresetUiModel?,
        state: i1_2<PendingToolNavigationData?>
    ) : this(0, arguments, viewModel, analytics, repository, request, durationState, state)

    constructor(
        homeViewModel: HomeViewModel,
        viewModel: HomeScreen,
        videoLauncher: e.k,
        imageLauncher: e.k,
        state: i1_2<PendingToolNavigationData?>,
        mediaFilterState: o3_2<*>,
        pickerRequest: MediaPickerRequest
    ) : this(1, homeViewModel, viewModel, videoLauncher, imageLauncher, mediaFilterState, pickerRequest, state)

    /**
     * The state is cast unchecked to pending tool data; the kind 2 branch only ever writes null to
     * it.
     */
    constructor(
        homeViewModel: HomeViewModel,
        viewModel: HomeScreen,
        context: Context,
        preset: PresetUiModel,
        state: i1_2<*>,
        firstPromptState: i1_2<*>,
        secondPromptState: i1_2<*>
    ) : this(2, homeViewModel, viewModel, context, firstPromptState, secondPromptState, preset, state as i1_2<PendingToolNavigationData?>)

    override fun invoke() {
        when (kind) {
            0 -> {
                val uri = arguments as Uri
                val uri1 = analytics as Uri?
                val uri2 = repository as Uri?
                val uri3 = request as Uri?
                val preset = durationState as PresetUiModel?
                val pending = state.value
                // Without a preset, the screen is titled "AI Avatars" and the preset id, theme id
                // and model are passed as null.
                val title = preset?.name ?: "AI Avatars"
                viewModel.aiImageDirections.navigateToAiImage(
                    uri,
                    "CATEGORIES_WITH_PRESETS",
                    title,
                    preset?.id,
                    preset?.themeId,
                    preset?.model,
                    null,
                    "AI_AVATARS",
                    uri1,
                    uri2,
                    uri3
                )
            }
            1 -> {
                val homeViewModel = arguments as HomeViewModel
                val videoLauncher = analytics as e.k
                val imageLauncher = repository as e.k
                val mediaFilterState = request as o3_2<*>
                val pickerRequest = durationState as MediaPickerRequest
                // With no pending tool data, the action does nothing.
                val value = state.value ?: return
                val toolType = value.toolType
                // Some avatar preset kinds need three photos instead of one
                val pickCount = if (toolType == HomeToolType.AI_AVATARS) {
                    // Only service types with ordinal 4 or 5 raise the count to three; a null
                    // result from fromModel keeps it at 1.
                    val presetKind = PresetKind.fromModel(value.preset?.model)
                    if (presetKind != null) {
                        val ordinal = presetKind.ordinal
                        if (ordinal == 4 || ordinal == 5) 3 else 1
                    } else {
                        1
                    }
                } else {
                    1
                }
                // Any image permission level other than NONE opens the picker directly; with NONE,
                // the permission request runs instead, using the video launcher only when the
                // current media filter is VIDEOS.
                if (PermissionUtils.getImagePermissionLevel(homeViewModel.context) != PermissionLevel.NONE) {
                    // The analytics source follows the tool type's ordinal. Ordinal 1 uses the
                    // pending event name, which becomes an empty string when null, and any ordinal
                    // past 7 throws IllegalEnumException.
                    val source = when (toolType.ordinal) {
                        0 -> "enhance"
                        1 -> value.eventName
                        2 -> "ai_avatars"
                        3 -> "presets"
                        4 -> "ai_video"
                        5 -> "colorize"
                        6 -> "edit"
                        7 -> "video_upscale"
                        else -> throw IllegalEnumException(0)
                    }
                    val option = source ?: ""
                    val location = value.analyticsLocation ?: ""
                    // Only video upscale picks videos; for example, an AI avatars pick with a
                    // three-photo preset calls the picker with avatars true, count 3 and "IMAGE".
                    val mediaType = if (toolType == HomeToolType.VIDEO_UPSCALE) "VIDEO" else "IMAGE"
                    viewModel.homeDirections.openMediaPicker(
                        option,
                        location,
                        toolType == HomeToolType.AI_AVATARS,
                        pickCount,
                        mediaType
                    )
                } else {
                    MediaPermissionRequests.request(
                        if (mediaFilterState.value as MediaFilter != MediaFilter.VIDEOS) imageLauncher else videoLauncher,
                        PickerFallbackAction(pickerRequest, 3)
                    )
                }
            }
            else -> {
                val homeViewModel = arguments as HomeViewModel
                val context = analytics as Context
                val preset = durationState as PresetUiModel
                val firstPromptState = repository as i1_2<*>
                val secondPromptState = request as i1_2<*>
                // The pending tool data is cleared before a route is chosen, so it is gone on both
                // paths.
                state.value = null
                val imageUris = homeViewModel.selectedImages.getUris()
                // Three or more selected images go straight to AI photos, starting from the first
                // URI; with fewer, for example two, the upload screen opens with the two prompt
                // values, each cast to a nullable String.
                if (imageUris.size >= 3) {
                    val uris = imageUris.map { Uri.parse(it) }
                    val directions = viewModel.aiImageDirections
                    val uri = uris[0]
                    val title = context.getString(R.string.seedream_ai_photos_title)
                    navigate(
                        directions.navigationChannel,
                        AppDestination.aiPhotos(uri, title, preset.id, preset.themeId, preset.model, preset.name)
                    )
                } else {
                    val homeDirections = viewModel.homeDirections
                    navigate(
                        homeDirections.navigationChannel,
                        AppDestination.aiPhotoUpload(
                            preset.id,
                            preset.model,
                            preset.name,
                            firstPromptState.value as String?,
                            secondPromptState.value as String?
                        )
                    )
                }
            }
        }
    }
}
