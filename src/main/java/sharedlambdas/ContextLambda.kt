package sharedlambdas

import android.content.Context
import android.net.Uri
import app.enhance.ui.ScreenDestinationRenderer

/** The share screen's picked photo ([kind] 14): the enhance dialog opens over it, from "import"; no photo, nothing. */
class ContextLambda(private val kind: Int, private val context: Context, private val renderer: ScreenDestinationRenderer) : (Any?) -> Unit {
    override fun invoke(picked: Any?) {
        val uri = picked as Uri? ?: return
        renderer.openImport(uri, null)
    }
}
