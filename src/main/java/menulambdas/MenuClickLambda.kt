// The clicks of the text context menu's dropdown items (DispatchingFunction kind 13, a copy of the library's own):
// [kind] 17 runs a menu item's click in its session, 18 sends a text classification's intent.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package menulambdas

import android.content.Context
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28

class MenuClickLambda(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        if (kind == 17) {
            (first as TextContextMenuItem).onClick.invoke(second as TextContextMenuSession)
        } else {
            TextClassificationHelperApi28.sendLegacyIntent(first as Context, second as TextClassification)
        }
    }
}
