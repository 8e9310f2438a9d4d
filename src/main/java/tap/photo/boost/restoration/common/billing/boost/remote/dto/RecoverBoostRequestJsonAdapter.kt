/*
 * Converts RecoverBoostRequest to and from JSON with the names current_user_id, platform and keys.
 * fromJson collects fields in any order and ignores unknown names. currentUserId and keys must be
 * present and non-null. platform may be absent, in which case its "android" default is applied
 * through the reflective default-argument constructor. toJson always writes all three fields.
 */
package tap.photo.boost.restoration.common.billing.boost.remote.dto

import java.lang.reflect.Constructor
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options
import unnamed.Types
import unnamed.Util

class RecoverBoostRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RecoverBoostRequest>() {

    /**
     * The order here fixes the indices matched by the when branches below.
     */
    val options: Options = Options.of("current_user_id", "platform", "keys")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currentUserId")

    /**
     * The adapter for the list is built from the parameterized type List<RecoverBoostKey>, so each
     * element is handled by whatever adapter Moshi resolves for RecoverBoostKey.
     */
    val keysAdapter: JsonAdapter<List<RecoverBoostKey>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RecoverBoostKey::class.java), emptySet(), "keys")

    override fun fromJson(reader: JsonReader): RecoverBoostRequest {
        reader.beginObject()

        var currentUserId: String? = null
        var platform: String? = null
        var keys: List<RecoverBoostKey>? = null
        // Bit 1 cleared when "platform" was present
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    currentUserId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currentUserId", "current_user_id", reader)
                }

                // An explicit JSON null for platform is rejected rather than treated as absent,
                // because platform is non-nullable.
                1 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    // An empty array is accepted; only null or absence fails.
                    keys = keysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keys", "keys", reader)
                }
            }
        }
        reader.endObject()
        // 0xfffffffd (-3) means bit 1 was cleared, which happens only when branch 1 stored a
        // non-null platform.
        if (mask0 == 0xfffffffd.toInt()) {
            return RecoverBoostRequest(
                currentUserId = currentUserId ?: throw Util.missingProperty("currentUserId", "current_user_id", reader),
                platform = platform!!,
                keys = keys ?: throw Util.missingProperty("keys", "keys", reader),
            )
        } else {
            // The default-argument constructor is resolved once and cached. mask0 = -1 keeps bit 1
            // (value 2) set, so the null passed for platform is replaced by "android". The
            // trailing null fills the marker parameter.
            val localConstructor: Constructor<RecoverBoostRequest> = this.constructorCache
                ?: RecoverBoostRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorCache = it
                }

            return localConstructor.newInstance(
                currentUserId ?: throw Util.missingProperty("currentUserId", "current_user_id", reader),
                platform,
                keys ?: throw Util.missingProperty("keys", "keys", reader),
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RecoverBoostRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("current_user_id")
        stringAdapter.toJson(writer, value_.currentUserId)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("keys")
        keysAdapter.toJson(writer, value_.keys)
        writer.endObject()
    }

    @Volatile
    private var constructorCache: Constructor<RecoverBoostRequest>? = null

    override fun toString(): String {
        // 41 is the exact length of the result: 21 + 19 + 1.
        return StringBuilder(41).apply { append("GeneratedJsonAdapter(").append("RecoverBoostRequest").append(')') }.toString()
    }
}
