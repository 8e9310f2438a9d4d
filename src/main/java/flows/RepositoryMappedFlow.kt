package flows

import app.avatars.jobs.MainRepository
import home.sections.HomeSectionWithThemesAndPresets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The repository's stored home sections as the app shows them ([caseIndex] 11): section and theme
 * titles in the user's language (the remote translations, keyed by the title).
 */
class RepositoryMappedFlow(
    private val caseIndex: Int,
    private val upstream: Flow<List<HomeSectionWithThemesAndPresets>>,
    private val repository: MainRepository
) : Flow<List<HomeSectionWithThemesAndPresets>> {

    override suspend fun collect(collector: FlowCollector<List<HomeSectionWithThemesAndPresets>>) {
        val strings = repository.translationsRemoteValueProvider
        upstream.collect { sections ->
            collector.emit(sections.map { item ->
                item.copy(
                    section = item.section.copy(title = item.section.title?.let { strings.getString(it, it) }),
                    themes = item.themes.map { theme ->
                        theme.copy(theme = theme.theme.copy(title = theme.theme.title?.let { strings.getString(it, it) }))
                    }
                )
            })
        }
    }
}
