package files

import app.performance.PerformanceClass

/** The longest side, in pixels, the result screen decodes its photos to: larger on faster devices. */
class ResolutionProvider(private val performance: performance.Dispatcher) {
    val maxResolution: Int
        get() = when (performance.getPerformanceClass()) {
            PerformanceClass.LOW -> 1280
            PerformanceClass.AVERAGE -> 2048
            else -> 2560
        }
}
