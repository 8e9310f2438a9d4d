package app.navigation3

import android.net.Uri
import android.os.Bundle
import app.work.ArgumentsHelper

// Maps a key to "key=value" or filters out keys present in the bundle, selected by kind
class BundleKeyFilter(private val kind: Int, private val args: Bundle) : Function1<String, Any?> {
    /**
     * Kind 0 maps the key to a "key=value" pair. Every other kind yields true only when the bundle
     * lacks the key.
     */
    override fun invoke(key: String): Any {
        return when (kind) {
            0 -> {
                val value = args.getString(key)
                // A missing string leaves encoded null, so the pair reads "key=null".
                val encoded = value?.let { Uri.encode(it) }
                "$key=$encoded"
            }
            1 -> !ArgumentsHelper.containsKey(args, key)
            else -> !ArgumentsHelper.containsKey(args, key)
        }
    }
}
