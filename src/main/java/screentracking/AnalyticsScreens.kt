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
     * The presets screen: its top bar, the themes' tabs ([selectedIndex] chosen first) over the chosen theme's
     * presets (PresetsContent); a tap goes to [onPresetClick].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PresetsScreen(
        themes: common.ImmutableHolder<Any?>, theme: preset.PresetCategoryModel?, selectedIndex: Int, presets: common.ImmutableHolder<Any?>,
        catalog: app.preset.PresetScreenType, statuses: common.ImmutableHolder<Any?>, favorites: common.ImmutableHolder<Any?>,
        onPresetClick: Function1<*, *>, composer: Composer, changed: Int,
    ) = app.support.composeIn(composer) {
        PresetsContent((themes.value as List<*>).filterIsInstance<preset.PresetCategoryModel>(), selectedIndex, catalog, onPresetClick as (Any?) -> Any?)
    }
}
