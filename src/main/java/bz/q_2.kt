package bz

import app.bitmap.BrightenIntensityJob
import app.brighten.BrightenImageViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * The flow collector of a view model method under its shrunk name; kind 3 is the brighten view
 * model's updateBrightenIntensity (app.bitmap.MethodReferenceCollector, out of the build while its
 * other kinds' view models are, holds the same kind).
 */
class q_2(private val receiver: Any, private val kind: Int) : FlowCollector<Any?> {
    /**
     * The intensity is saved before rendering, so the restored value matches the last one even if
     * rendering is cancelled; zero shows the original photo instead of rendering.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            3 -> {
                val float = (value as Number).toFloat()
                val viewModel = receiver as BrightenImageViewModel
                viewModel.savedStateHandle["INTENSITY_KEY"] = float
                if (float == 0.0f) {
                    viewModel.sourceState.value = viewModel.sourceBitmap
                } else {
                    withContext(viewModel.defaultDispatcher) {
                        BrightenIntensityJob(viewModel, float, 1).invokeSuspend(Unit)
                    }
                }
            }
            else -> throw IllegalArgumentException("q_2 kind $kind")
        }
    }
}
