package app.compose

import app.avatars.jobs.MainRepository
import content.ContentRepository
import gender.UserGender
import kotlinx.coroutines.CoroutineScope
import ui.model.HomeSectionUiModel

/**
 * Kind 28 (the merged task 11): on a [ContentRepository], loads the groups of [categoryIds] under [config]; on home's
 * [MainRepository] (app.home.MediaKindFilter), keeps of the sections in [categoryIds] the presets of the gender in
 * [config] (a preset made for any gender stays; with no gender chosen, OTHER, every preset stays) and the themes left
 * with presets.
 */
class BackgroundTask(
    private val config: Any?,
    private val categoryIds: List<*>,
    private val repository: Any,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (repository) {
        is MainRepository -> categoryIds.map { section ->
            section as HomeSectionUiModel
            section.copy(themes = section.themes.map { theme ->
                theme.copy(presets = ArrayList(theme.presets.filter { it.gender == null || config == UserGender.OTHER || it.gender.value == (config as UserGender).value }))
            }.filter { it.presets.isNotEmpty() })
        }
        else -> (repository as ContentRepository).loadGroups(config, categoryIds)
    }
}
