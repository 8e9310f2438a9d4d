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

    /** The stored duration of the last run of this type and start type, or the default. */
    fun getDuration(startType: StartType): Int =
        durationStorage.preferences.getInt("LAST_${transformationType.name}_${startType.name}_DURATION", defaultDurationMs)
}
