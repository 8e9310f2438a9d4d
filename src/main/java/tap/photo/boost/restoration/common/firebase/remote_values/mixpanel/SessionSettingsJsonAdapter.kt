/*
 * Converts SessionSettings to and from a JSON object with five required keys. fromJson matches
 * each key against options and reads its value with a shared primitive adapter. After the object
 * ends, it builds the instance, and any key that never appeared raises a missing-property error.
 * toJson writes the keys back in the same fixed order.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.mixpanel

import app.json2.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json2.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SessionSettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SessionSettings>() {
  /**
   * The position of each name here is the index selectName returns. The branches in fromJson
   * depend on this order, so reordering it would route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "recordSessionsPercent", "wifiOnly",
      "sessions", "recordOnboarding")

  /**
   * This one primitive adapter reads and writes all three Boolean fields. The name "enabled" only
   * labels it.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enabled")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "recordSessionsPercent")

  /**
   * Each local stays null until its key is read, so null means "not seen". If a key appears twice,
   * the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): SessionSettings {
    var enabled: Boolean? = null
    var recordSessionsPercent: Int? = null
    var wifiOnly: Boolean? = null
    var sessions: Int? = null
    var recordOnboarding: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not listed in options are dropped together with their values, so extra remote
          // keys do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required field throws at once. This differs from a key that
        // is absent, which is caught only after the loop.
        0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
        1 -> recordSessionsPercent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordSessionsPercent", "recordSessionsPercent", reader)
        2 -> wifiOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wifiOnly", "wifiOnly", reader)
        3 -> sessions = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessions", "sessions", reader)
        4 -> recordOnboarding = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordOnboarding", "recordOnboarding", reader)
      }
    }
    reader.endObject()
    // For example, {"enabled":true,"sessions":3} gets past the loop but throws here because
    // recordSessionsPercent is missing.
    return SessionSettings(
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        recordSessionsPercent = recordSessionsPercent ?: throw Util.missingProperty("recordSessionsPercent", "recordSessionsPercent", reader),
        wifiOnly = wifiOnly ?: throw Util.missingProperty("wifiOnly", "wifiOnly", reader),
        sessions = sessions ?: throw Util.missingProperty("sessions", "sessions", reader),
        recordOnboarding = recordOnboarding ?: throw Util.missingProperty("recordOnboarding", "recordOnboarding", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null, so nullable use must go through nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: SessionSettings?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.name("recordSessionsPercent")
    intAdapter.toJson(writer, value.recordSessionsPercent)
    writer.name("wifiOnly")
    booleanAdapter.toJson(writer, value.wifiOnly)
    writer.name("sessions")
    intAdapter.toJson(writer, value.sessions)
    writer.name("recordOnboarding")
    booleanAdapter.toJson(writer, value.recordOnboarding)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SessionSettings)"
}
