package app.core.threads

/**
 * Multiplies by the target-per-source factor when it is at least 1, otherwise divides; e.g. 1500
 * ms to seconds: 1 ms converts to 0 s, so 1500 / 1000 = 1.5.
 */
fun convertDuration(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
    val sourceToTarget = targetUnit.timeUnit.convert(1, sourceUnit.timeUnit)
    if (sourceToTarget > 0) {
        return value * sourceToTarget
    } else {
        val targetToSource = sourceUnit.timeUnit.convert(1, targetUnit.timeUnit)
        return value / targetToSource
    }
}

/**
 * Truncates toward zero and saturates at the Long bounds, as TimeUnit.convert does.
 */
fun convertTime(time: Long, sourceTimeUnit: DurationUnit, targetTimeUnit: DurationUnit): Long =
    targetTimeUnit.timeUnit.convert(time, sourceTimeUnit.timeUnit)

/**
 * Convert time between [DurationUnit]s.
 */
fun convertDelay(time: Long, sourceTimeUnit: DurationUnit, targetTimeUnit: DurationUnit): Long =
    targetTimeUnit.timeUnit.convert(time, sourceTimeUnit.timeUnit)
