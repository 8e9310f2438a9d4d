package app.fensaro

import android.net.Uri
import android.os.Bundle
import app.bundle.BundleAccess
import app.navargs.NavType
import kotlin.text.StringsKt
import kotlin.text.p_2

class UriNavType(isNullableAllowed: Boolean) : NavType<Uri?>(isNullableAllowed) {

    companion object {
        @JvmField
        val instance: UriNavType = UriNavType(true)
    }

    override fun read(bundle: Bundle, key: String): Uri? {
        val uri = BundleAccess.string.read(bundle, key) as String?
        return if (uri != null) {
            Uri.parse(uri)
        } else {
            null
        }
    }

    override fun parseValue(value: String): Uri? {
        val result: Uri? = if (!p_2.p(value, "", false)) {
            if (value != "") {
                if (value != "") {
                    Uri.parse(value)
                } else {
                    Uri.EMPTY
                }
            } else {
                null
            }
        } else {
            val newValue = StringsKt.M(value, "")
            Uri.parse(newValue)
        }
        return result
    }

    override fun put(key: String, value: Uri?, bundle: Bundle) {
        val uri: String? = value?.toString()
        BundleAccess.string.put(key, uri, bundle)
    }
}
