// The click of a text classification's action in the text context menu's dropdown (DispatchingFunction kind 13, a
// copy of the library's own; [kind] 10): sends the action's pending intent.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package remoteactions

import android.app.RemoteAction
import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28

class RemoteActionLambda(private val action: RemoteAction, private val kind: Int) : () -> Unit {
    override fun invoke() = TextClassificationHelperApi28.sendPendingIntent(action.actionIntent)
}
