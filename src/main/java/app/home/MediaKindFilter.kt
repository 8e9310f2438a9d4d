/*
 * Filters home sections by media kind. A background task runs on the repository's dispatcher and
 * builds the list, and then each item is kept or dropped based on the ordinal of the selected tab
 * type.
 */
package app.home

import kotlinx.coroutines.withContext
import ui.model.HomeSectionUiModel
import ui.model.PresetType
import app.avatars.jobs.MainRepository
import sources.TaskSource
import home.HomeTabType
import app.compose.BackgroundTask

internal class MediaKindFilter(
    private val owner: HomeViewModel,
) {
    private val mainRepository: MainRepository
        get() = owner.mainRepository

    suspend fun filter(
        items: List<HomeSectionUiModel>,
        source: TaskSource,
        mediaKind: HomeTabType,
    ): List<HomeSectionUiModel> {
        // filter suspends until the task finishes on the repository's dispatcher, and its result
        // is cast to the section list before any filtering.
        val result = withContext(
            mainRepository.dispatcher,
            BackgroundTask(source, items, mainRepository, null, 28),
        ) as List<HomeSectionUiModel>
        // 0 keeps every item, 1 drops videos, 2 keeps only videos, 3 keeps none.
        return result.mapNotNull { it ->
            when (mediaKind.ordinal) {
                0 -> it
                // For example, with ordinal 1 the list [image, video, image] becomes [image,
                // image]; mapNotNull only removes nulls, so the order is kept.
                1 ->
                    if (it.uiType == PresetType.VIDEO) {
                        null
                    } else {
                        it
                    }

                2 ->
                    if (it.uiType == PresetType.VIDEO) {
                        it
                    } else {
                        null
                    }

                3 -> null
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
