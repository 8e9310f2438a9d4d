package app.preview

import app.avatars.jobs.MainRepository
import app.preload.getPresets
import kotlinx.coroutines.flow.first
import ui.model.PresetKind
import ui.model.PresetUiModel

/** A theme of the stored home content with its presets (the preview's "Try more styles"). */
class PresetTheme(val id: Long, val presets: List<PresetUiModel>)

/** The themes of the stored home sections of [kind], with their presets. */
suspend fun MainRepository.getThemes(kind: PresetKind): List<PresetTheme> {
    val themeIds = observeHomeData().first()
        .filter { it.section.tool == kind.tool }
        .flatMap { section -> section.themes.map { it.theme.id } }
        .toSet()
    return getPresets().first().filter { it.themeId in themeIds }
        .groupBy { it.themeId }.map { (id, presets) -> PresetTheme(id, presets) }
}

/** The stored theme [id] with its presets, or null when no preset belongs to it. */
suspend fun MainRepository.getTheme(id: Long): PresetTheme? =
    getPresets().first().filter { it.themeId == id }.takeIf { it.isNotEmpty() }?.let { PresetTheme(id, it) }

/** The preset's model (its transformation's name). */
val PresetUiModel.modelName: String? get() = model

/** The group a preset belongs to: its theme. */
val PresetUiModel.groupId: Long get() = themeId
