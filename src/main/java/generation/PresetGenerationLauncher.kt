package generation

import android.content.Context
import android.net.Uri
import androidx.navigation.NavController
import preset.PresetCategoryModel
import servicetype.TransformationServiceType
import tap.photo.boost.restoration.R
import text.selection.ShowAdCallback
import ui.model.PresetUiModel

/**
 * Starts the looks' generation of a preset of [category] on the picked photos: opens the AI image of [first] with the
 * preset (that screen makes it and asks for boosts itself), then runs [callback]. The AI image screen takes one photo,
 * so [second] and [third] are not handed on.
 */
class PresetGenerationLauncher(private val context: Context, private val navController: NavController) {
    fun generate(category: PresetCategoryModel, first: Uri, second: Uri?, third: Uri?, preset: PresetUiModel, callback: ShowAdCallback) {
        navController.navigate(presetImageRoute(context, first, preset))
        callback.invoke()
    }
}

/**
 * The AI image a preset makes of the photo (PresetAction kind 0): a GPT image preset generates with
 * its categories and presets under the preset's name; any other preset makes AI photos.
 */
fun presetImageRoute(context: Context, image: Uri, preset: PresetUiModel): String {
    val gpt = TransformationServiceType.fromModel(preset.model) == TransformationServiceType.GPT_IMAGE
    val mode = if (gpt) "CATEGORIES_WITH_PRESETS" else "PRESETS_ONLY"
    val title = if (gpt) preset.name else context.getString(R.string.seedream_ai_photos_title)
    return "AiImageDestination?image_uri=${Uri.encode(image.toString())}&image_screen_mode=$mode" +
        "&title=${Uri.encode(title)}&preset_id=${preset.id}&theme_id=${preset.themeId}" +
        (preset.model?.let { "&model=${Uri.encode(it)}" } ?: "")
}
