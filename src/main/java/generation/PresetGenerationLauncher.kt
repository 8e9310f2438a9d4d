package generation

import android.content.Context
import android.net.Uri
import androidx.navigation.NavController
import app.preload.presetImageRoute
import preset.PresetCategoryModel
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
