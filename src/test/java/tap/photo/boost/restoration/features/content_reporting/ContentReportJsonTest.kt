package tap.photo.boost.restoration.features.content_reporting

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentReportJsonTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun reportTravelsWithSnakeCaseLinksAndTheReceiptNeedsBothFields() {
        val report = ContentReportMetadata(
            "r1", "u1", "nsfw", "details", "image", downloadLink = "https://cdn/x.jpg",
            appVersion = "1.0", generation = ReportGeneration(service = "pulid", presetId = 7L, prompt = "a cat"),
        )
        val adapter = moshi.adapter(ContentReportMetadata::class.java)
        val json = adapter.toJson(report)
        assertTrue(json, json.contains("\"download_link\":\"https://cdn/x.jpg\"") && json.contains("\"presetId\":7"))
        assertEquals(report, adapter.fromJson(json))

        val receipt = moshi.adapter(ContentReportReceipt::class.java)
        assertEquals(ContentReportReceipt(true, "r1"), receipt.fromJson("""{"accepted":true,"reportId":"r1"}"""))
        assertThrows(JsonDataException::class.java) { receipt.fromJson("""{"accepted":true}""") }
    }
}
