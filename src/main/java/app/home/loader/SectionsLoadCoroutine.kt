/*
 * Replaces the stored home sections, preset themes and presets with those in the response, then
 * relinks saved content to the new presets. Each level is inserted before the next because it
 * needs the ids that the previous insert returns. Themes are collected in one fixed order, and
 * their ids and chosen models are then read back by position in that same order. Genders for the
 * saved items' prompts are read before any writes.
 */
package app.home.loader

import app.avatars.jobs.MainRepository
import app.content.lookup.PresetKey
import app.content.model.HomeSectionEntity
import app.content.model.PresetEntity
import app.content.model.PresetThemeEntity
import tap.photo.boost.restoration.main_data.data.remote.dto.MainDataDto

suspend fun MainRepository.saveMainData(dto: MainDataDto) {

    val dao = presetThemeDao
    val themeDao = presetThemeDao

    var videoMap: MutableMap<String, String?> = mutableMapOf()

    val savedContents = savedContentDao.querySavedContent()

    val videoTransformationsIds = savedContents
        .mapNotNull { it.promptId }
        .distinct()

    videoTransformationsIds.forEach { id ->
        presetDao.queryPresetById(id)?.let { preset ->
            videoMap[id] = preset.gender
        }
    }

    dao.clearActivePresetThemesAndPresets()

    val sections = dto.sections.orEmpty().map { section ->
        HomeSectionEntity(
            id = 0L,
            tool = section.tool,
            // Sections with several themes carry their titles on the themes instead.
            title = if ((section.themes?.size ?: 0) > 1) null else section.title,
            model = section.model,
            analyticsName = section.eventName,
            uiType = section.uiType,
            cropFace = section.faceCrop,
            boostCost = section.boost ?: 20
        )
    }

    val items = mutableListOf<PresetThemeEntity>()
    val modelMap = mutableListOf<String?>()
    val themes = dao.insertHomeSectionsAndActivate(sections)

    dto.sections.orEmpty().forEachIndexed { index, section ->
        val sectionId = themes[index]
        section.themes?.forEach { theme ->
            val model = section.model?.takeIf { it.isNotEmpty() }
                ?: theme.items?.firstOrNull()?.model

            modelMap += model

            items += PresetThemeEntity(
                id = 0L,
                homeSectionId = sectionId,
                boostCost = section.boost,
                title = theme.title.takeIf { it.isNotEmpty() } ?: section.title,
                model = model,
            )
        }
    }

    val saveIds = themeDao.savePresetThemesToDatabase(items)

    val presets = mutableListOf<PresetEntity>()

    // Theme ids and models follow the order in which the themes were collected above.
    var themeIndex = 0

    dto.sections.orEmpty().forEach { section ->
        section.themes?.forEach { theme ->
            val url = saveIds[themeIndex]
            val themeModel = modelMap[themeIndex]
            themeIndex++

            theme.items?.forEach { item ->
                presets += PresetEntity(
                    id = 0L,
                    themeId = url,
                    name = item.name,
                    imageFileName = item.imageFileName ?: "",
                    image2FileName = item.image2FileName,
                    videoFileName = item.videoFileName,
                    gender = item.gender,
                    model = item.model?.takeIf { it.isNotEmpty() } ?: themeModel,
                    promptId = item.promptId,
                    boostCost = section.boost,
                )
            }
        }
    }

    presetDao.insertPresets(presets)

    // There is nothing to relink without saved content.
    if (savedContents.isEmpty()) return

    // Keyed by lowercased name, category and gender; on duplicate keys the last match wins.
    val filteredPresets = presetDao.queryPresetMatches().associateBy { match ->
        PresetKey(match.name.lowercase(), match.category?.lowercase(), match.gender?.lowercase())
    }

    // Relink every saved item to the preset with the same name, category and gender.
    savedContents.forEach { content ->
        val gender = content.promptId?.let { videoMap[it] }?.lowercase()
        val name = content.presetName?.lowercase()
        if (name == null) {
            savedContentDao.updatePresetLink(null, null, content.id)
        } else {
            val match = filteredPresets[PresetKey(name, content.presetThemeName?.lowercase(), gender)]
            // A missing match writes nulls, which unlinks the item.
            savedContentDao.updatePresetLink(match?.id, match?.presetThemeId, content.id)
        }
    }
}
