package app.avatars.jobs

import kotlinx.coroutines.CoroutineScope
import ui.model.PresetItem
import ui.model.PresetTool

/** Reads of the main repository run on its dispatcher; kind 1: the home tools that cost boosts. */
class RepositoryLambda(
    private val repository: MainRepository,
    private val kind: Int,
) : suspend (CoroutineScope) -> List<PresetItem> {
    override suspend fun invoke(scope: CoroutineScope): List<PresetItem> =
        repository.homeSectionDao.getAll().mapNotNull { section ->
            section.boostCost?.let { PresetItem(PresetTool.fromKey(section.tool), section.title, it) }
        }
}
