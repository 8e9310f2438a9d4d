// The shrunk names under which four generated boost adapters call Moshi, joined to the real
// Moshi classes: r_2 is a JsonAdapter, g0_2 the Moshi instance, v_2/z_2 the reader and writer,
// u_2 the reader's name options.
package app.json2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

abstract class r_2<T> : JsonAdapter<T>() {
    abstract fun b(reader: v_2): T?

    abstract fun d(writer: z_2, value_: T?)

    override fun fromJson(reader: JsonReader): T? = b(v_2(reader))

    override fun toJson(writer: JsonWriter, value: T?) = d(z_2(writer), value)
}

/** Hands a real adapter to the shrunk callers. */
class DelegatingAdapter<T>(val delegate: JsonAdapter<T>) : r_2<T>() {
    override fun b(reader: v_2): T? = delegate.fromJson(reader.reader)

    override fun d(writer: z_2, value_: T?) = delegate.toJson(writer.writer, value_)
}

typealias g0_2 = Moshi

typealias o_2 = com.squareup.moshi.Json

typealias s_2 = com.squareup.moshi.JsonClass

/** Moshi.adapter under its shrunk name, for the given adapters' own package (see BoostMoshiCalls.kt). */
fun <T> shrunkAdapter(moshi: Moshi, type: Type?, annotations: Set<Annotation>, fieldName: String): r_2<T> {
    val adapter: JsonAdapter<T> = moshi.adapter(type!!, annotations, fieldName)
    return adapter as? r_2<T> ?: DelegatingAdapter(adapter)
}

class u_2(val options: JsonReader.Options) {
    companion object {
        fun a(vararg names: String): u_2 = u_2(JsonReader.Options.of(*names))
    }
}

class v_2(val reader: JsonReader) {
    fun k() = reader.beginObject()

    fun p() = reader.endObject()

    fun s(): Boolean = reader.hasNext()

    fun y0(options: u_2): Int = reader.selectName(options.options)

    fun z0() = reader.skipName()

    fun A0() = reader.skipValue()
}

class z_2(val writer: JsonWriter) {
    fun k(): JsonWriter = writer.beginObject()

    fun m(): JsonWriter = writer.endObject()

    fun q(name: String): JsonWriter = writer.name(name)
}
