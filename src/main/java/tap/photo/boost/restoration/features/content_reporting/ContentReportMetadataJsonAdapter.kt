/*
 * Moshi adapter that reads and writes ContentReportMetadata by hand. fromJson walks the object
 * once, matches each key against options by index, and keeps each value in a local. It also tracks
 * in mask0 which optional keys appeared. It then builds the instance with the plain constructor,
 * or with the cached reflective default-argument constructor when an optional key was missing.
 * toJson writes every property in declaration order, under the same names the reader accepts.
 */
package tap.photo.boost.restoration.features.content_reporting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ContentReportMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<ContentReportMetadata>() {
  /**
   * selectName returns the position of the matched name, and the when branches in fromJson depend
   * on these positions, so any reordering here must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reportId", "userId", "reason",
      "details", "mediaType", "download_link", "project_id", "job_id", "appVersion", "generation")

  /**
   * One adapter serves every required string property; a JSON null it returns is turned into an
   * error by the read loop.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reportId")

  /**
   * Used only for the three optional keys, so their null values are kept rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "downloadLink")

  private val reportGenerationAdapter: JsonAdapter<ReportGeneration> =
      moshi.adapter(ReportGeneration::class.java, emptySet(), "generation")

  @Volatile
  private var constructorRef: Constructor<ContentReportMetadata>? = null

  override fun fromJson(reader: JsonReader): ContentReportMetadata {
    var reportId: String? = null
    var userId: String? = null
    var reason: String? = null
    var details: String? = null
    var mediaType: String? = null
    var downloadLink: String? = null
    var projectId: String? = null
    var jobId: String? = null
    var appVersion: String? = null
    var generation: ReportGeneration? = null
    // Each bit stands for a constructor parameter by position, and a cleared bit records that the
    // argument was supplied; a set bit makes the synthetic constructor use the declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null fails here with unexpectedNull, while a key that
        // never appears fails later with missingProperty. A repeated key overwrites the earlier
        // value.
        0 -> reportId =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reportId", "reportId",
                reader)
        1 -> userId =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
        2 -> reason =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason", "reason", reader)
        3 -> details =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details", "details",
                reader)
        4 -> mediaType =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaType", "mediaType",
                reader)
        5 -> {
          downloadLink = nullableStringAdapter.fromJson(reader)
          // download_link is parameter 5, so bit 0x20 is cleared; an explicit null still counts as
          // supplied.
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          projectId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          jobId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> appVersion =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion", "appVersion",
                reader)
        9 -> generation =
            reportGenerationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("generation",
                "generation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped, so extra fields in the payload do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -225 is -1 with bits 0x20, 0x40 and 0x80 cleared (-1 - 224). That means all three optional
    // keys appeared, so the plain constructor is called directly.
    return if (mask0 == -225) {
      @Suppress("UNCHECKED_CAST")
      ContentReportMetadata(
          reportId = reportId ?: throw Util.missingProperty("reportId", "reportId", reader),
          userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
          reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
          details = details ?: throw Util.missingProperty("details", "details", reader),
          mediaType = mediaType ?: throw Util.missingProperty("mediaType", "mediaType", reader),
          downloadLink = downloadLink,
          projectId = projectId,
          jobId = jobId,
          appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
          generation = generation ?: throw Util.missingProperty("generation", "generation", reader)
      )
    } else {
      // The signature lists the ten properties, followed by the int mask and the marker type that
      // Kotlin appends to constructors with default arguments. For example, a payload without
      // job_id leaves mask0 at -97, so only jobId takes its default.
      val localConstructor = constructorRef ?: ContentReportMetadata::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, ReportGeneration::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Required properties are still checked here, so a missing one throws before reflection
      // runs; the trailing null fills the marker slot.
      localConstructor.newInstance(
          reportId ?: throw Util.missingProperty("reportId", "reportId", reader),
          userId ?: throw Util.missingProperty("userId", "userId", reader),
          reason ?: throw Util.missingProperty("reason", "reason", reader),
          details ?: throw Util.missingProperty("details", "details", reader),
          mediaType ?: throw Util.missingProperty("mediaType", "mediaType", reader),
          downloadLink,
          projectId,
          jobId,
          appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
          generation ?: throw Util.missingProperty("generation", "generation", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ContentReportMetadata?) {
    // Null input is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reportId")
    stringAdapter.toJson(writer, value_.reportId)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("reason")
    stringAdapter.toJson(writer, value_.reason)
    writer.name("details")
    stringAdapter.toJson(writer, value_.details)
    writer.name("mediaType")
    stringAdapter.toJson(writer, value_.mediaType)
    writer.name("download_link")
    // A null optional value is handed to the nullable adapter, so whether the key is written
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.downloadLink)
    writer.name("project_id")
    nullableStringAdapter.toJson(writer, value_.projectId)
    writer.name("job_id")
    nullableStringAdapter.toJson(writer, value_.jobId)
    writer.name("appVersion")
    stringAdapter.toJson(writer, value_.appVersion)
    writer.name("generation")
    reportGenerationAdapter.toJson(writer, value_.generation)
    writer.endObject()
  }

  /**
   * Capacity 43 is the exact length: a 21-character prefix, a 21-character class name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ContentReportMetadata").append(')') }
}
