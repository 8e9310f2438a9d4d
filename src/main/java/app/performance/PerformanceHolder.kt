package app.performance

import android.content.SharedPreferences
import app.performance.model.PerformanceScores
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json

/**
 * The performance class as SuspendBlock kind 19 works it out: the stored class and scores in
 * [storage], the scores measured on [dispatcher], the class published in [performanceClassState].
 * Nothing in the first commit starts kind 19; the app's class comes from [PerformanceClassProvider].
 */
class PerformanceHolder(
    val storage: Storage,
    val dispatcher: CoroutineDispatcher,
) {
    val performanceClassState = MutableStateFlow(PerformanceClass.UNKNOWN)

    /** The scores as a line of the crash reports ("none" when none were stored). */
    fun describe(scores: PerformanceScores?): String =
        if (scores == null) "none"
        else "cpu=${scores.cpuScore}, ram=${scores.ramScore}, system=${scores.systemScore}, final=${scores.finalScore}"

    /** The stored class, scores and version in [preferences]; [e] encodes the scores. */
    class Storage(private val preferences: SharedPreferences, val e: Json) {
        fun w(): SharedPreferences = preferences

        /** The stored scores, or null when none (or unreadable ones) are stored. */
        fun x(): PerformanceScores? = preferences.getString("performance_scores", null)?.let {
            runCatching { e.decodeFromString(PerformanceScores.serializer(), it) }.getOrNull()
        }
    }
}
