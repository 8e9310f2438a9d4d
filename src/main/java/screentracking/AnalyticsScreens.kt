package screentracking

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer
import app.support.composeValue

/** The merged nav renderer's screen pieces: an activity-result launcher bound to the composition. */
object AnalyticsScreens {
    /** rememberLauncherForActivityResult([contract]) handing each result to [onResult]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberActivityLauncher(contract: ActivityResultContract<*, *>, onResult: Function1<*, *>, composer: Composer, changed: Int): ActivityResultLauncher<Any?> =
        composeValue(composer) {
            rememberLauncherForActivityResult(contract as ActivityResultContract<Any?, Any?>) { (onResult as (Any?) -> Any?).invoke(it) }
        }

    /**
     * The presets screen: the themes (the chosen one marked), the chosen theme's presets of the
     * catalog with their picture and title, "used" ones and favourites marked; a tap goes to [onPresetClick].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PresetsScreen(
        themes: common.ImmutableHolder<Any?>, theme: preset.PresetCategoryModel?, selectedIndex: Int, presets: common.ImmutableHolder<Any?>,
        catalog: app.preset.PresetScreenType, statuses: common.ImmutableHolder<Any?>, favorites: common.ImmutableHolder<Any?>,
        onPresetClick: Function1<*, *>, composer: Composer, changed: Int,
    ) = app.support.composeIn(composer) {
        val themeList = (themes.value as List<*>).filterIsInstance<preset.PresetCategoryModel>()
        val shown = (presets.value as List<*>).filterIsInstance<ui.model.PresetUiModel>().filter { theme == null || it.themeId == theme.id }
        PresetsContent(themeList, selectedIndex, shown, statuses.value as Map<*, *>, favorites.value as Set<*>, onPresetClick as (Any?) -> Any?)
    }
}
