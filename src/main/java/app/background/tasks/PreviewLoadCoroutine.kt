/*
 * Suspend steps for SmoothPreviewViewModel that load the preview, pass intensity values to an
 * EventDispatcher, and publish a built mask while a processing flag is raised for a short time.
 */
package app.background.tasks

import app.dispatch4.EventDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.photo.coroutines.b1_2

internal suspend fun SmoothPreviewViewModel.processPreviewLoad() {
    processPreview()
}

internal suspend fun SmoothPreviewViewModel.collectIntensityPreview() {
    b1_2.y(intensityValueState).collect(EventDispatcher(this, 6))
}

internal suspend fun SmoothPreviewViewModel.loadPreviewMask() {
    // The mask is built on defaultDispatcher; if it is null, the function returns and no state
    // changes.
    val builtMask = withContext(defaultDispatcher) {
        buildPreviewMask()
    } ?: return
    maskPreviewState.value = builtMask
    processingState.value = true
    // The first load keeps the processing flag up longer than later ones.
    val delayMs = if (isInitialized) 400L else 600L
    // For example, the first call waits 600 ms and later calls wait 400 ms.
    isInitialized = true
    delay(delayMs)
    processingState.value = false
}
