package tap.photo.boost.restoration.performance.model

import kotlinx.serialization.Serializable

/**
 * Property names are the serialized keys; decoding needs all four.
 */
@Serializable
data class PerformanceScores(
    val cpuScore: Int,
    val ramScore: Int,
    val systemScore: Int,
    val finalScore: Int
)
