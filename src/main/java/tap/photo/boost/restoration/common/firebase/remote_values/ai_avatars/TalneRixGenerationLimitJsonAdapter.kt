/*
 * Converts TalneRixGenerationLimit to and from a JSON object of four integers. fromJson reads the
 * object once, stores each decoded int in a nullable local and builds the data class only after
 * the object closes, so every key must have appeared. toJson writes the same four keys through the
 * one shared intAdapter, which comes from the Moshi instance passed to the constructor.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.ai_avatars

import kotlin.collections.emptySet
import app.json2.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json2.JsonWriter
import app.json2.Moshi
import wl.Util

class TalneRixGenerationLimitJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TalneRixGenerationLimit>() {
    /**
     * The index order here must match the when branches in fromJson, with lite_weekly at 0 and
     * super_yearly at 3; reordering only the strings would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("lite_weekly", "lite_yearly", "super_weekly", "super_yearly")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "liteWeekly")

    override fun fromJson(reader: JsonReader): TalneRixGenerationLimit {
        // Null means the key has not been read yet; a repeated key overwrites the earlier value.
        var liteWeekly: Int? = null
        var liteYearly: Int? = null
        var superWeekly: Int? = null
        var superYearly: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching option, or -1 for a key not in the
            // list.
            when (reader.selectName(options)) {
                // A key that is present but holds JSON null fails at once with unexpectedNull.
                0 -> liteWeekly = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "liteWeekly",
                    "lite_weekly",
                    reader
                )
                1 -> liteYearly = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "liteYearly",
                    "lite_yearly",
                    reader
                )
                2 -> superWeekly = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "superWeekly",
                    "super_weekly",
                    reader
                )
                3 -> superYearly = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "superYearly",
                    "super_yearly",
                    reader
                )
                -1 -> {
                    // Unknown keys are consumed along with their values, so an extra field such as
                    // "extra": 1 does not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key was absent, and missingProperty is thrown;
        // for example, an object with only the two lite keys fails on superWeekly.
        return TalneRixGenerationLimit(
            liteWeekly = liteWeekly ?: throw Util.missingProperty(
                "liteWeekly",
                "lite_weekly",
                reader
            ),
            liteYearly = liteYearly ?: throw Util.missingProperty("liteYearly", "lite_yearly", reader),
            superWeekly = superWeekly ?: throw Util.missingProperty(
                "superWeekly",
                "super_weekly",
                reader
            ),
            superYearly = superYearly ?: throw Util.missingProperty("superYearly", "super_yearly", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TalneRixGenerationLimit?) {
        // A nullable value has to go through a nullSafe wrapper instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written with the same spelling fromJson matches, so the output reads back into
        // an equal object.
        writer.name("lite_weekly")
        intAdapter.toJson(writer, value_.liteWeekly)
        writer.name("lite_yearly")
        intAdapter.toJson(writer, value_.liteYearly)
        writer.name("super_weekly")
        intAdapter.toJson(writer, value_.superWeekly)
        writer.name("super_yearly")
        intAdapter.toJson(writer, value_.superYearly)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TalneRixGenerationLimit)"
}
