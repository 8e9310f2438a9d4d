package encoding

import android.net.Uri

/**
 * Writes argument values into a destination's route as text: a null as "%02null%03", an empty
 * string as "%02%03", any other text URL-encoded (the argument types read them back).
 */
object ArgEncoder {
    const val ENCODED_NULL = "%02null%03"
    private const val ENCODED_EMPTY = "%02%03"

    @JvmStatic
    fun encodeString(value: String?): String = when {
        value == null -> ENCODED_NULL
        value.isEmpty() -> ENCODED_EMPTY
        else -> Uri.encode(value)
    }

    @JvmStatic
    fun encodeUri(value: Uri?): String = encodeString(value?.toString())

    @JvmStatic
    fun encodeBoolean(value: Boolean?): String = value?.toString() ?: ENCODED_NULL

    @JvmStatic
    fun encodeInt(value: Int?): String = value?.toString() ?: ENCODED_NULL

    @JvmStatic
    fun encodeLong(value: Long?): String = value?.toString() ?: ENCODED_NULL

    /** [value] as [destination]'s route argument (the form home's entry calls; every destination encodes alike). */
    @JvmStatic
    fun encodeString(@Suppress("UNUSED_PARAMETER") destination: Any?, value: String?): String = encodeString(value)

    @JvmStatic
    fun encodeUri(@Suppress("UNUSED_PARAMETER") destination: Any?, value: Uri?): String = encodeUri(value)

    /** A uri argument, under the name the result's edit-tool openers call. */
    @JvmStatic
    fun encode(value: Uri?): String = encodeUri(value)
}
