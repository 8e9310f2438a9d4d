package app.performance

import android.app.ActivityManager
import android.content.Context
import app.functional.MatchStartHolder
import logging.Logger
import performance.PerformanceClass
import java.io.RandomAccessFile
import java.util.Locale

/**
 * Classifies the device from core count, memory class and average maximum core clock.
 */
internal class PerformanceClassCalculator(private val provider: PerformanceClassProvider) {

    operator fun invoke(): PerformanceClass {
        val cpuCount = Runtime.getRuntime().availableProcessors()
        val activityManager =
            provider.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryClass = activityManager.memoryClass

        val cpuClockSum = MatchStartHolder(0)
        val readCoreCount = MatchStartHolder(0)

        // Each core's maximum frequency is read in kHz and divided by 1000 to get MHz, e.g.
        // 2400000 becomes 2400.
        repeat(cpuCount) { core ->
            try {
                val reader = RandomAccessFile(
                    String.format(
                        Locale.ENGLISH,
                        "/sys/devices/system/cpu/cpu%d/cpufreq/cpuinfo_max_freq",
                        core,
                    ), "r"
                )
                val line = reader.readLine()
                if (line != null) {
                    var cpuClockSpeed: Int? = 0
                    try {
                        val matcher = provider.numberPattern.matcher(line)
                        if (matcher.find()) {
                            cpuClockSpeed = matcher.group(0)?.let { Integer.parseInt(it) }
                        }
                    } catch (e: Exception) {
                        // An unparsable frequency counts as zero
                    }
                    // A line with no digits still counts as a read core and adds zero, lowering
                    // the average.
                    cpuClockSum.value += (cpuClockSpeed ?: 0) / 1000
                    readCoreCount.value++
                }
                reader.close()
            } catch (e: Throwable) {
                // Cores whose frequency cannot be read are skipped
            }
        }

        // Rounded up, and -1 when no core was read, e.g. 1800 and 2401 MHz average 2101.
        val averageCpuClockSpeed =
            if (readCoreCount.value == 0) -1
            else Math.ceil((cpuClockSum.value.toFloat() / readCoreCount.value).toDouble()).toInt()

        // A clock of -1 passes every clock check. More than four cores passes the AVERAGE clock
        // check whatever the clock. HIGH also needs eight cores, memory class above 160 and above
        // 2050 MHz.
        val performanceClass = when {
            cpuCount > 2 && memoryClass > 100 &&
                    (cpuCount > 4 || averageCpuClockSpeed == -1 || averageCpuClockSpeed > 1250) -> when {
                cpuCount >= 8 && memoryClass > 160 &&
                        (averageCpuClockSpeed == -1 || averageCpuClockSpeed > 2050) -> PerformanceClass.HIGH

                else -> PerformanceClass.AVERAGE
            }

            else -> PerformanceClass.LOW
        }
        if (!(provider.disableReportFlag.value as Boolean)) {
            Logger.debug(arrayOf<Any?>())
            Logger.flush()
        }
        return performanceClass
    }
}
