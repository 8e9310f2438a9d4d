/*
 * Starts a preset flow for an image, with the kind set by the public constructor used: 0 opens the
 * AI image screen limited to presets, and 1 starts image-to-video. The two constructors take the
 * same types with the Uri and the preset swapped, so argument order decides the kind.
 */
package app.home2

import a3.i1_2
import android.net.Uri
import app.navigation4.PendingToolNavigationData
import ui.model.PresetUiModel

class PresetSelectAction private constructor(
    val kind: Int,
    val viewModel: HomeScreen,
    val uri: Uri,
    val args: PresetUiModel?,
    val state: i1_2<PendingToolNavigationData?>
) : () -> Unit {

    constructor(
        viewModel: HomeScreen,
        uri: Uri,
        args: PresetUiModel?,
        state: i1_2<PendingToolNavigationData?>
    ) : this(0, viewModel, uri, args, state)

    constructor(
        viewModel: HomeScreen,
        args: PresetUiModel?,
        uri: Uri,
        state: i1_2<PendingToolNavigationData?>
    ) : this(1, viewModel, uri, args, state)

    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 needs a preset: a null args throws NullPointerException here, before any
                // navigation.
                args!!
                // The title is the pending section title, or an empty string when there is no
                // pending data or no title.
                val title = state.value?.sectionTitle.orEmpty()
                val preset = state.value
                val data = state.value
                viewModel.aiImageDirections.navigateToAiImage(
                    uri,
                    "PRESETS_ONLY",
                    title,
                    args.id,
                    args.themeId,
                    args.model,
                    null,
                    "DYNAMIC_IMAGE_TOOL"
                )
            }
            else -> {
                // Preset model, name, cost and theme name come from the pending data, while the
                // prompt, preset id and theme id come from args; each is null when its source is
                // null.
                viewModel.mivoViaTransformationManager.startImageToVideo(
                    imageUri = uri,
                    presetModel = state.value?.preset?.model,
                    promptId = args?.promptId,
                    presetName = state.value?.preset?.name,
                    sectionTitle = state.value?.presetThemeName,
                    costGems = state.value?.preset?.boostCost,
                    presetId = args?.id,
                    themeId = args?.themeId
                )
            }
        }
    }
}
