/*
 * Reads and writes MivoViaGenerationLimit as a JSON object of three integers. The key pro_per_week
 * maps to litePremiumPerWeek and max_per_week maps to superPremiumPerWeek, and that pairing must
 * stay the same in options, in the when branches, in the error arguments and in toJson. fromJson
 * collects values in nullable locals and builds the object only after the whole JSON object is
 * read.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.ai_video

import kotlin.collections.emptySet
import app.json2.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json2.JsonWriter
import app.json2.Moshi
import wl.Util

class MivoViaGenerationLimitJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MivoViaGenerationLimit>() {
    /**
     * Option 0 is free_per_user, 1 is pro_per_week and 2 is max_per_week; these indices drive the
     * when in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("free_per_user", "pro_per_week", "max_per_week")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "freePerUser")

    override fun fromJson(reader: JsonReader): MivoViaGenerationLimit {
        // Each local stays null until its key is read; a later duplicate key replaces the first
        // value.
        var freePerUser: Int? = null
        var litePremiumPerWeek: Int? = null
        var superPremiumPerWeek: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 marks a key outside the three options.
            when (reader.selectName(options)) {
                0 -> freePerUser = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "freePerUser",
                    "free_per_user",
                    reader
                )
                // For example, {"pro_per_week": 5} sets litePremiumPerWeek to 5.
                1 -> litePremiumPerWeek = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "litePremiumPerWeek",
                    "pro_per_week",
                    reader
                )
                2 -> superPremiumPerWeek = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "superPremiumPerWeek",
                    "max_per_week",
                    reader
                )
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so the loop
                    // carries on at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key throws missingProperty, checked in constructor-argument order, so a
        // missing free_per_user is reported before the other two.
        return MivoViaGenerationLimit(
            freePerUser = freePerUser ?: throw Util.missingProperty(
                "freePerUser",
                "free_per_user",
                reader
            ),
            litePremiumPerWeek = litePremiumPerWeek ?: throw Util.missingProperty(
                "litePremiumPerWeek",
                "pro_per_week",
                reader
            ),
            superPremiumPerWeek = superPremiumPerWeek ?: throw Util.missingProperty(
                "superPremiumPerWeek",
                "max_per_week",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: MivoViaGenerationLimit?) {
        // Writing null is rejected; nullable values need an adapter wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("free_per_user")
        intAdapter.toJson(writer, value_.freePerUser)
        writer.name("pro_per_week")
        intAdapter.toJson(writer, value_.litePremiumPerWeek)
        writer.name("max_per_week")
        intAdapter.toJson(writer, value_.superPremiumPerWeek)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MivoViaGenerationLimit)"
}
