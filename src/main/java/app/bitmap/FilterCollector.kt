package app.bitmap

import com.google.firebase.messaging.u_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Shows the under-eye result at each intensity of the slider (the view model's
 * updateBrightenIntensity, MethodReferenceCollector's kind 0): the intensity is saved first; zero
 * shows the original photo, any other value the original blended towards the under-eye result.
 */
class FilterCollector(val viewModel: BrightenViewModel, val kind: Int) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        viewModel.savedStateHandle["INTENSITY_KEY"] = value
        if (value == 0.0f) {
            viewModel.intensityState.value = viewModel.originalImage
        } else {
            withContext(viewModel.defaultDispatcher) {
                viewModel.intensityState.value = u_2.g(viewModel.originalImage, viewModel.filteredImage, value)
            }
        }
    }
}
