/*
 * Navigation argument type for a nullable android.net.Uri. Values are kept in a Bundle as their
 * string form and read back with Uri.parse, and parseValue turns a route string into a Uri.
 */
package app.fensaro

import android.net.Uri
import android.os.Bundle
import app.bundle.BundleAccess
import app.navargs.NavType
import kotlin.text.p_2

class UriNavType(isNullableAllowed: Boolean) : NavType<Uri?>(isNullableAllowed) {

    companion object {
        @JvmField
        val instance: UriNavType = UriNavType(true)

        /** The same nullable Uri type, under the name the couple screen's nav lambdas read. */
        @JvmField
        val INSTANCE: UriNavType = instance
    }

    override fun get(bundle: Bundle, key: String): Uri? {
        // A null string read from the bundle gives null, not an empty Uri.
        val uri = BundleAccess.string.read(bundle, key) as String?
        return if (uri != null) {
            Uri.parse(uri)
        } else {
            null
        }
    }

    override fun parseValue(value: String): Uri? {
        // When p_2.p matches the prefix marker, the marker is removed and the rest is parsed. The
        // marked null string gives null, the marked empty string gives Uri.EMPTY, and any other
        // string is parsed as it stands.
        val result: Uri? = if (!p_2.p(value, "\u0002def\u0003", false)) {
            if (value != "\u0002null\u0003") {
                if (value != "\u0002\u0003") {
                    Uri.parse(value)
                } else {
                    Uri.EMPTY
                }
            } else {
                null
            }
        } else {
            val newValue = value.removePrefix("\u0002def\u0003")
            Uri.parse(newValue)
        }
        return result
    }

    override fun put(bundle: Bundle, key: String, value: Uri?) {
        // A null Uri is stored as a null string, which get turns back into null.
        val uri: String? = value?.toString()
        BundleAccess.string.put(key, uri, bundle)
    }
}
