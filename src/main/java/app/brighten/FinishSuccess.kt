/*
 * Event that reports a finished result together with its image URI.
 */
package app.brighten

import android.net.Uri

data class FinishSuccess(val afterImageUri: Uri) : ControlItem()
