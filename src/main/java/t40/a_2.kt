package t40

import android.net.Uri
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavType

/** The Uri argument type of the route destinations (see u40.a_2 for the route's markers). */
object a_2 {
    @JvmField
    val l: NavType<Uri?> = object : NavType<Uri?>(true) {
        override val name: String get() = "uri"

        override fun get(bundle: Bundle, key: String): Uri? = BundleCompat.getParcelable(bundle, key, Uri::class.java)

        override fun put(bundle: Bundle, key: String, value: Uri?) = bundle.putParcelable(key, value)

        override fun parseValue(value: String): Uri? = u40.a_2.decode(value) { Uri.parse(it) }
    }
}
