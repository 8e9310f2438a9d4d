package tap.photo.boost.restoration.features.restoration.data.model.dto

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EnhanceArgsModelJsonTest {
    private val adapter = Moshi.Builder().build().adapter(EnhanceArgsModel::class.java)

    @Test
    fun blurTravelsUnderFocusKeyAndUserTypeIsRequired() {
        val model = EnhanceArgsModel(true, null, null, null, "gfpgan", true, 0.5f, "free")
        val json = adapter.toJson(model)
        assertTrue(json, json.contains("\"focus\":true") && !json.contains("blur"))
        assertEquals(model, adapter.fromJson(json))
        assertEquals(true, adapter.fromJson("""{"focus":true,"user_type":"pro"}""")!!.blur)
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"focus":true}""") }
    }
}
