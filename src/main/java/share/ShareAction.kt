package share

import android.net.Uri

/** A tap on the share screen. */
sealed interface ShareAction {
    data object Save : ShareAction

    data object Share : ShareAction

    data object RemoveWatermark : ShareAction

    data object Close : ShareAction

    /** One of the avatar previews was picked. */
    data class SelectPreview(val preview: Uri) : ShareAction
}
