package app.mivovia.flow

import kotlinx.coroutines.flow.collectLatest

internal suspend fun MivoViaViewModel.launchStateObserver() {
    // collectLatest cancels an unfinished handler when a newer event arrives.
    transformationRepository.events.collectLatest { mivoViaTransformationEvent ->
        handleGenerationEvent(mivoViaTransformationEvent)
    }
}
