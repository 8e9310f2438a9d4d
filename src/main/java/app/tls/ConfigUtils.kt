package app.tls

import android.net.Uri
import app.shared.uriArgument
import app.navargs.BundleProvider

/** Reads a screen's navigation arguments. */
object ConfigUtils {
    /** The Uri argument [key] of [arguments] (null when it is not given). */
    @JvmStatic
    fun getUri(arguments: BundleProvider, key: String): Uri? = arguments.uriArgument(key)
}
