package app.compose.actions

import android.content.Context
import android.net.Uri
import app.compose.lambda.ScreenEntry
import app.navigation.DestinationSpec.Companion.enhanceDialogRoute
import com.google.android.gms.internal.ads.Sh_2
import navutil.Navigation

/**
 * The system photo picker's result on the export screen ([kind] 17; the pick of a user without photo access): a
 * picked photo opens the enhance dialog for it (from "share"); no photo does nothing.
 */
class ResultCallback(private val kind: Int, private val context: Context, private val entry: ScreenEntry) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val uri = result as Uri? ?: return
        Navigation.navigate((entry.directions as Sh_2).i!!, enhanceDialogRoute(uri, null, "share"))
    }
}
