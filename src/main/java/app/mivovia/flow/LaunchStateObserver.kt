package app.mivovia.flow

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal suspend fun MivoViaViewModel.launchStateObserver() {
    // Each handler runs to completion before the next event is handled.
    transformationRepository.events.onEach { mivoViaTransformationEvent ->
        handleGenerationEvent(mivoViaTransformationEvent)
    }.collect()
}
