/*
 * Converts OnboardingJourneyConfig to and from JSON with Moshi. Reading walks the object's keys
 * once and matches each against a fixed options list. Each matched value goes to its own field
 * adapter, and unrecognised keys are skipped together with their values. The result is built only
 * after endObject, once every key has been seen. Writing always emits the timestamp first and the
 * items second.
 */
package tap.photo.boost.restoration.features.walkthrough.data.model

import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OnboardingJourneyConfigJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<OnboardingJourneyConfig>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is the timestamp and 1 is
     * the items.
     */
    private val options = com.squareup.moshi.JsonReader.Options.of("last_updated_timestamp", "items")
    private val lastUpdatedTimestampAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "lastUpdatedTimestamp")
    private val itemsAdapter = moshi.adapter<List<OnboardingJourneyItem>>(Types.newParameterizedType(List::class.java, OnboardingJourneyItem::class.java), emptySet(), "items")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): OnboardingJourneyConfig {
        var lastUpdatedTimestamp: Long? = null
        var items: List<OnboardingJourneyItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lastUpdatedTimestamp = lastUpdatedTimestampAdapter.fromJson(reader)
                // An explicit null for items fails here at once, while a missing items key is
                // caught only after the loop, when the object is built.
                1 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // lastUpdatedTimestamp stays null when its key is absent or holds null, but items must
        // have appeared with a non-null value.
        return OnboardingJourneyConfig(
            lastUpdatedTimestamp = lastUpdatedTimestamp,
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: OnboardingJourneyConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("last_updated_timestamp")
        lastUpdatedTimestampAdapter.toJson(writer, value.lastUpdatedTimestamp)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("OnboardingJourneyConfig").append(')')
    }
}
