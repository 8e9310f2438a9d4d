package app.share

import android.net.Uri

/** The states of a result that is handed on as a link (ActionCollector's last mode). */
sealed class ShareState

/** The work has started: the screen shows its overlay. */
object ShareSuccess : ShareState()

/** The work failed: for want of a connection (the screen stays) or otherwise (it closes). */
sealed class ShareIdle : ShareState() {
    object NoConnection : ShareIdle()

    object Failed : ShareIdle()
}

/** The finished file, handed to the screen below. */
data class ShareLink(val uri: Uri) : ShareState()
