package app.mivovia

import app.dispatch.q1_2
import app.export.ExportViewModel

/**
 * Collects [ExportViewModel.saveEventFlow] into a [StateCollector] bound to [resultUri].
 * Index 0 uses collector mode 0, any other index mode 2.
 */
internal class TransformationStateCollector(
    private val index: Int,
    private val transformationViewModel: ExportViewModel,
    private val resultUri: q1_2,
) {
    suspend fun collect() {
        val collectFn = StateCollector(
            resultUri,
            if (index == 0) 0 else 2,
        )
        transformationViewModel.saveEventFlow.c(collectFn)
    }
}
