/*
 * Navigation argument type for a nullable Uri. put stores the Uri's string form through the shared
 * string type, and get parses it back, so a missing or null entry comes back as null. The shared
 * instance allows nulls.
 */
package nav.uri

import android.net.Uri
import android.os.Bundle
import nav.type.NavType
import preview.ImagePreviewViewModel

class UriNavType(
    isNullableAllowed: Boolean
) : NavType<Uri?>(
    isNullableAllowed = isNullableAllowed
) {

    override fun put(bundle: Bundle, key: String, value: Uri?) {
        ImagePreviewViewModel.stringType.put(bundle, key, value?.toString())
    }

    override fun get(bundle: Bundle, key: String): Uri? {
        return ImagePreviewViewModel.stringType.get(bundle, key)?.let { Uri.parse(it) }
    }

    override fun parseValue(value: String): Uri? {
        return when {
            value.startsWith("") ->
                Uri.parse(value.removePrefix(""))
            value == "" -> null
            value == "" -> Uri.EMPTY
            else -> Uri.parse(value)
        }
    }

    companion object {
        val shared = UriNavType(true)
    }
}
