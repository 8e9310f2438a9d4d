package performance

import app.performance.PerformanceClass
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The device's performance class as the start reads it: from the number of cores.
 */
class Dispatcher(cores: Int = Runtime.getRuntime().availableProcessors()) {
    private val state = MutableStateFlow(
        when {
            cores >= 8 -> PerformanceClass.HIGH
            cores >= 4 -> PerformanceClass.AVERAGE
            else -> PerformanceClass.LOW
        }
    )
    val performanceFlow: StateFlow<PerformanceClass> = state

    fun getPerformanceClass(): PerformanceClass = state.value
}
