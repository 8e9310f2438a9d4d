/*
 * Moshi adapter for ReportGeneration, whose eleven properties are all optional. fromJson matches
 * keys by index, stores the values in locals, and clears one mask0 bit for each key it sees. It
 * uses the plain constructor only when every key appeared; otherwise it calls the cached
 * reflective default-argument constructor with the mask. toJson writes all eleven keys in
 * declaration order.
 */
package tap.photo.boost.restoration.features.content_reporting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ReportGenerationJsonAdapter(moshi: Moshi) : JsonAdapter<ReportGeneration>() {
  /**
   * These positions are both the indexes tested in fromJson and the bit positions in mask0, so
   * their order must stay aligned with the constructor parameters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("remoteId", "requestId",
      "localTransformationId", "service", "model", "presetId", "themeId", "promptId", "prompt",
      "outputFile", "outputIndex")

  /**
   * Declared nullable, so JSON nulls are accepted as values and this adapter has no unexpectedNull
   * checks.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "remoteId")

  /**
   * javaObjectType selects the boxed Long, which can hold null, unlike the primitive long.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "presetId")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "outputIndex")

  @Volatile
  private var constructorRef: Constructor<ReportGeneration>? = null

  override fun fromJson(reader: JsonReader): ReportGeneration {
    var remoteId: String? = null
    var requestId: String? = null
    var localTransformationId: String? = null
    var service: String? = null
    var model: String? = null
    var presetId: Long? = null
    var themeId: Long? = null
    var promptId: String? = null
    var prompt: String? = null
    var outputFile: String? = null
    var outputIndex: Int? = null
    // Bit n corresponds to constructor parameter n, from 0x1 for remoteId through 0x400 for
    // outputIndex; a cleared bit means the argument was supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null still clears the bit, so it is passed as a supplied null instead of
          // being replaced by the default, which is also null.
          remoteId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          requestId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          localTransformationId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          service = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          model = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          presetId = longAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          themeId = longAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          promptId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          prompt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          outputFile = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          outputIndex = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are skipped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2048 is -1 with the low eleven bits cleared (~0x7FF), which happens only when all eleven
    // keys were present. For example, a payload holding only prompt leaves mask0 at -1 & ~0x100 =
    // -257, so the reflective path runs.
    return if (mask0 == -2048) {
      @Suppress("UNCHECKED_CAST")
      ReportGeneration(
          remoteId = remoteId,
          requestId = requestId,
          localTransformationId = localTransformationId,
          service = service,
          model = model,
          presetId = presetId,
          themeId = themeId,
          promptId = promptId,
          prompt = prompt,
          outputFile = outputFile,
          outputIndex = outputIndex
      )
    } else {
      // The signature lists eleven property types, then the int mask and the default-constructor
      // marker. The constructor found is cached in the @Volatile field, where a race only repeats
      // the lookup.
      val localConstructor = constructorRef ?: ReportGeneration::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }
      // The trailing null fills the marker slot.
      localConstructor.newInstance(
          remoteId,
          requestId,
          localTransformationId,
          service,
          model,
          presetId,
          themeId,
          promptId,
          prompt,
          outputFile,
          outputIndex,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReportGeneration?) {
    // Null input is rejected instead of being written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("remoteId")
    stringAdapter.toJson(writer, value_.remoteId)
    writer.name("requestId")
    stringAdapter.toJson(writer, value_.requestId)
    writer.name("localTransformationId")
    stringAdapter.toJson(writer, value_.localTransformationId)
    writer.name("service")
    stringAdapter.toJson(writer, value_.service)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("presetId")
    longAdapter.toJson(writer, value_.presetId)
    writer.name("themeId")
    longAdapter.toJson(writer, value_.themeId)
    writer.name("promptId")
    stringAdapter.toJson(writer, value_.promptId)
    writer.name("prompt")
    stringAdapter.toJson(writer, value_.prompt)
    writer.name("outputFile")
    stringAdapter.toJson(writer, value_.outputFile)
    writer.name("outputIndex")
    integerAdapter.toJson(writer, value_.outputIndex)
    writer.endObject()
  }

  /**
   * 38 = a 21-character prefix + a 16-character class name + 1 parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ReportGeneration").append(')') }
}
