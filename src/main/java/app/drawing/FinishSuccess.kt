/*
 * ResultState carrying one Uri; instances compare equal by that Uri.
 */
package app.drawing

import android.net.Uri

data class FinishSuccess(val afterImageUri: Uri) : ResultState()
