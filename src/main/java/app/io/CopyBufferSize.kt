package app.io

import app.performance.PerformanceClass
import performance.Dispatcher

/** The buffer a file copy uses: larger on faster devices. */
fun copyBufferSize(performance: Dispatcher): Int = when (performance.getPerformanceClass()) {
    PerformanceClass.HIGH -> 64 * 1024
    PerformanceClass.AVERAGE -> 32 * 1024
    else -> 8 * 1024
}
