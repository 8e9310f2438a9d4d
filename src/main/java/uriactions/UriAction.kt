package uriactions

import android.net.Uri

/** A tap that hands [onAction] the [uri] it is about (the export bar's share pill, PresetScreenContent kind 5: [kind] 14). */
class UriAction(private val kind: Int, private val onAction: Function1<*, *>, private val uri: Uri) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onAction as (Any?) -> Any?).invoke(uri)
    }
}
