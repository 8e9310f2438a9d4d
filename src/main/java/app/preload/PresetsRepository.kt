package app.preload

import app.avatars.jobs.MainRepository
import app.preset.PresetScreenType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import presets.Gender
import ui.model.PresetUiModel

/**
 * Every preset of the stored home content (the sections' themes), as the looks screen lists them:
 * its files by name, its cost from the preset or else from its section.
 */
fun MainRepository.getPresets(): Flow<List<PresetUiModel>> = observeHomeData().map { sections ->
    sections.flatMap { item ->
        item.themes.flatMap { theme ->
            theme.presets.map { preset ->
                PresetUiModel(
                    id = preset.id,
                    themeId = preset.themeId,
                    name = preset.name,
                    originalName = preset.name,
                    imageUrl = preset.imageFileName,
                    image2Url = preset.image2FileName,
                    videoUrl = preset.videoFileName,
                    gender = Gender.entries.firstOrNull { it.value == preset.gender },
                    model = preset.model ?: item.section.model,
                    boostCost = preset.boostCost ?: item.section.boostCost ?: 0,
                    promptId = preset.promptId,
                )
            }
        }
    }
}

/** A preset with a video makes a video; any other makes an image. */
val PresetUiModel.type: PresetScreenType
    get() = if (videoUrl != null) PresetScreenType.VIDEO else PresetScreenType.IMAGE

/**
 * The looks screen's categories: each stored theme with presets of [type] (its title, its cost or else its
 * section's, the section's analytics name and tool), with those presets; a category of video presets is a VIDEO
 * category, any other a STANDARD one.
 */
fun MainRepository.getPresetCategories(type: PresetScreenType): Flow<List<preset.PresetCategoryModel>> =
    observeHomeData().combine(getPresets()) { sections, presets ->
        sections.flatMap { item ->
            val tool = ui.model.PresetTool.fromKey(item.section.tool) ?: return@flatMap emptyList()
            item.themes.mapNotNull { theme ->
                val mine = presets.filter { it.themeId == theme.theme.id && it.type == type }
                if (mine.isEmpty()) return@mapNotNull null
                val title = theme.theme.title ?: item.section.title ?: item.section.tool
                preset.PresetCategoryModel(
                    theme.theme.id, title, title, theme.theme.boostCost ?: item.section.boostCost ?: 0, item.section.analyticsName, tool,
                    if (type == PresetScreenType.VIDEO) ui.model.PresetType.VIDEO else ui.model.PresetType.STANDARD, ArrayList(mine),
                )
            }
        }
    }
