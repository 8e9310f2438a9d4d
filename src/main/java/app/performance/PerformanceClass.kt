package app.performance

/** The device's measured speed class, in rising order (UNKNOWN until measured). */
enum class PerformanceClass {
    UNKNOWN,
    LOW,
    AVERAGE,
    HIGH,
}
