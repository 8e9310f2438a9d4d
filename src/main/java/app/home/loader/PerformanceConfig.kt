package app.home.loader

/**
 * How much face-detection work the device takes at once: detector sessions run side by side, and
 * gallery files checked per batch.
 */
class PerformanceConfig(private val cores: Int = Runtime.getRuntime().availableProcessors()) {
    fun sessionCount(): Int = (cores / 2).coerceIn(1, 4)

    fun batchSize(): Int = sessionCount() * 8
}
