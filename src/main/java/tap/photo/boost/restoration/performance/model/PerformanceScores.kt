package tap.photo.boost.restoration.performance.model

import app.performance.model.PerformanceScoresSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Property names are the serialized keys; decoding needs all four.
 */
@Serializable(with = PerformanceScoresSerializer::class)
data class PerformanceScores(
    val cpuScore: Int,
    val ramScore: Int,
    val systemScore: Int,
    val finalScore: Int
) {
    /** The serializer's form: [seen] has a bit for each score it read (1, 2, 4, 8); a missing one fails the decoding. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, cpuScore: Int, ramScore: Int, systemScore: Int, finalScore: Int) :
        this(cpuScore, ramScore, systemScore, finalScore) {
        if (15 != (seen and 15)) {
            throwMissingFieldException(seen, 15, PerformanceScoresSerializer.descriptor)
        }
    }
}
