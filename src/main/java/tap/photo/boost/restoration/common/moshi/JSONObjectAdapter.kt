package tap.photo.boost.restoration.common.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject

object JSONObjectAdapter {
    @FromJson
    @Suppress("UNCHECKED_CAST")
    fun fromJson(reader: JsonReader): JSONObject? {
        // Only JSONException is caught. A non-object value yields null.
        return try {
            (reader.readJsonValue() as? Map<String, Any>)?.let { JSONObject(it) }
        } catch (ignored: JSONException) {
            null
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: JSONObject?) {
        if (value != null) {
            // Writes the object's JSON text as a raw value
            writer.value(Buffer().writeUtf8(value.toString()))
        } else {
            // A null JSONObject is written as JSON null.
            writer.nullValue()
        }
    }
}
