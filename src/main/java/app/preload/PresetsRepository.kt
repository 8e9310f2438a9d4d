package app.preload

import app.avatars.jobs.MainRepository
import app.content.model.HomeSectionEntity
import app.content.model.PresetEntity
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
            theme.presets.map { preset -> preset.toUiModel(item.section) }
        }
    }
}

/** A stored preset as the screens list it: its files by name, its model and cost from the preset or else from its [section]. */
fun PresetEntity.toUiModel(section: HomeSectionEntity): PresetUiModel = PresetUiModel(
    id = id,
    themeId = themeId,
    name = name,
    originalName = name,
    imageUrl = imageFileName,
    image2Url = image2FileName,
    videoUrl = videoFileName,
    gender = Gender.entries.firstOrNull { it.value == gender },
    model = model ?: section.model,
    boostCost = boostCost ?: section.boostCost ?: 0,
    promptId = promptId,
)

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
