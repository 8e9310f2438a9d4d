/*
 * Converts BackgroundsResponseDto to and from JSON using its single recognised key, filters. The
 * map value goes to a Moshi adapter built for a String-keyed map of BackgroundDto. That adapter in
 * turn resolves an adapter for each entry. Any other top-level key is skipped whole, so extra
 * fields in the payload don't fail parsing.
 */
package tap.photo.boost.restoration.features.editing_tools.background.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BackgroundsResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BackgroundsResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("filters")

    /**
     * A parameterized Map type is needed because a plain class token would lose the String and
     * BackgroundDto type arguments to erasure.
     */
    private val nullableMapOfStringBackgroundDtoAdapter: JsonAdapter<Map<String, BackgroundDto>?> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
        BackgroundDto::class.java), emptySet(), "filters")

    public override fun fromJson(reader: JsonReader): BackgroundsResponseDto {
        var filters: Map<String, BackgroundDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    filters = nullableMapOfStringBackgroundDtoAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BackgroundsResponseDto(
            filters = filters,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BackgroundsResponseDto?) {
        // Null is refused here, so writing an absent response requires wrapping this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filters")
        nullableMapOfStringBackgroundDtoAdapter.toJson(writer, value_.filters)
        writer.endObject()
    }

    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("BackgroundsResponseDto")
        append(')') }
}
