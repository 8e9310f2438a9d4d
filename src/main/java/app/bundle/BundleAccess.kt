package app.bundle

import android.os.Bundle

/** Typed access to a Bundle's values (the navigation argument types store theirs through it). */
object BundleAccess {
    /** A bundle's text values. */
    @JvmField
    val string = StringAccess()

    class StringAccess {
        fun read(bundle: Bundle, key: String): Any? = bundle.getString(key)

        fun put(key: String, value: String?, bundle: Bundle) = bundle.putString(key, value)
    }
}
