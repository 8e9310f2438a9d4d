// An R8-merged composable label lambda under the shrunk name DispatchingFunction kind 13 builds (a copy of the text
// context menu's dropdown): the label of a menu item ([kind] 9), of a text classification (10) or of one of its
// actions (11).
package a3

import android.app.RemoteAction
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.runtime.Composer

class y_2(private val captured: Any?, private val kind: Int) : (Composer, Int) -> String {
    override fun invoke(composer: Composer, changed: Int): String = when (kind) {
        9 -> (captured as TextContextMenuItem).label
        10 -> (captured as TextClassification).label.toString()
        else -> (captured as RemoteAction).title.toString()
    }
}
