package app.camera

import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.enhance.EnhanceParams
import app.enhance.EnhanceTask
import app.mediapicker.MediaPickerViewModel
import com.bumptech.glide.c_2

/**
 * The media picker screen's entry: what its collectors call by name. [directions] are where a screen goes next
 * (the walkthrough's end, SwitchedFunction's kinds 7 and 19: a Directions).
 */
class DestinationContent(val directions: Any? = null) {
    companion object {
        /** Opens [item] through [navigator] (app.camera.ActionRunner kind 2). */
        @JvmStatic
        fun open(navigator: app.screens.ScreenNavigator, item: app.items.ResultItem, content: DestinationContent) =
            navigator.open(item, content)

        /**
         * Hands the picker's selection to the screen that asked for it ([results]: the request id from [arguments]
         * and the selected images' URIs, in selection order) and leaves the picker.
         */
        @JvmStatic
        fun saveMediaPickerResult(
            results: EnhanceTask,
            arguments: EnhanceParams,
            picker: MediaPickerViewModel,
            controller: NavController,
            @Suppress("UNUSED_PARAMETER") shown: State<Boolean>,
        ) {
            c_2.b0(results, "ArgumentsFromMediaPicker_REQUEST_ID", arguments.raw("requestId"))
            c_2.b0(
                results, "ArgumentsFromMediaPicker_SELECTED_IMAGE_URI_LIST",
                ArrayList(picker.selectedItemsState.value.map { it.contentUri.toString() }),
            )
            controller.popBackStack()
        }

        /**
         * Hands the AI generation screen's request (the photo, the prompt, the type, the aspect ratio and the boost
         * cost of [viewModel]'s state) to the screen below through [results], under the keys its readers take
         * (actions.PresetAction, previewargs.ImagePreviewArgumentReader), and leaves the screen.
         */
        @JvmStatic
        fun saveAiGenerationResult(
            viewModel: app.wellevex.AiGenerationViewModel,
            results: results.PreviousEntryResults,
            @Suppress("UNUSED_PARAMETER") content: DestinationContent,
        ) {
            val state = viewModel.uiState.value
            c_2.b0(results, "image_uri_from_ai_generation", state.selectedImageUri)
            c_2.b0(results, "custom_prompt_from_ai_generation", state.promptText.text)
            c_2.b0(results, "generation_type_from_ai_generation", state.type.name)
            c_2.b0(results, "aspect_ratio_from_ai_generation", state.selectedAspectRatio.value)
            c_2.b0(results, "boost_cost_from_ai_generation", state.boostCost)
            results.getNavController().popBackStack()
        }
    }
}
