package app.compose.actions

import android.content.Context
import android.net.Uri
import app.compose.lambda.ScreenEntry
import ui.RestorationDirections

/**
 * The photo picker's result on the export screen ([kind] 17): a picked photo opens the enhance
 * dialog for it (the entry's restoration directions); no photo does nothing.
 */
class ResultCallback(private val kind: Int, private val context: Context, private val entry: ScreenEntry) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val uri = result as Uri? ?: return
        (entry.directions as RestorationDirections).openEnhanceDialog(uri, null, "share_screen")
    }
}
