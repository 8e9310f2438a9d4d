package app.performance.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The device's scores as the performance block stores them: the first commit's serializer, written and read back. */
class PerformanceScoresSerializerTest {
    @Test
    fun scoresAreStoredAndReadBackUnderTheirNames() {
        val scores = PerformanceScores(cpuScore = 80, ramScore = 85, systemScore = 96, finalScore = 87)
        val stored = Json.encodeToString(PerformanceScores.serializer(), scores)

        assertEquals("""{"cpuScore":80,"ramScore":85,"systemScore":96,"finalScore":87}""", stored)
        assertEquals(scores, Json.decodeFromString(PerformanceScores.serializer(), stored))
    }

    @Test
    fun storedScoresLackingOneFailToDecode() {
        val error = assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(PerformanceScores.serializer(), """{"cpuScore":80,"ramScore":85,"systemScore":96}""")
        }
        assertEquals(listOf("finalScore"), error.missingFields)
    }
}
