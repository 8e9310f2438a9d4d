package loader

import loading.StartType
import prefs.PreferencesAccessor
import transformationtype.TransformationType

/**
 * Remembers how long the last transformation of a type took, so that the next loader runs for
 * about as long. startTime is set when a run starts and cleared when its result is in.
 */
class TransformationLoaderDurationManager(
    val transformationType: TransformationType,
    val durationStorage: PreferencesAccessor,
    val defaultDurationMs: Int,
) {
    var startTime: Long? = null
    var startType: StartType = StartType.START

    /** The name the durations are kept under: the type's name, or the service's name for an uploader. */
    var transformationName: String = transformationType.name

    /** How many loader runs (a start and its restarts) the time since startTime covers. */
    var attemptsCount: Int = 1

    /** The stored duration of the last run of this type and start type, or the default. */
    fun getDuration(startType: StartType): Int =
        durationStorage.preferences.getInt("LAST_${transformationName}_${startType.name}_DURATION", defaultDurationMs)

    /** A loader starts: a new run starts the clock, a restart counts one more attempt on it. */
    fun onLoadingStarted(startType: StartType, styleIndex: Int?) {
        if (startType == StartType.START || startTime == null) {
            startTime = System.currentTimeMillis()
            attemptsCount = 1
        } else {
            attemptsCount++
        }
        this.startType = startType
    }

    /** How long the loader of this start should run: the last run's duration, or the default. */
    fun getLoaderDuration(startType: StartType, styleIndex: Int?): Int = getDuration(startType)
}
