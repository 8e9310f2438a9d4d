// Home's entry's progress dialog (MultiCaseLambda case 0 draws it while the entry's progress flag is set;
// written from that caller, its only one): a modal progress indicator whose dismiss runs [onClick].
package W6

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.support.composeIn

object b_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(onClick: Function0<*>, composer: Composer, changed: Int) = composeIn(composer) {
        Dialog(onDismissRequest = { onClick.invoke() }) {
            Box(Modifier.padding(24.dp)) { CircularProgressIndicator() }
        }
    }
}
