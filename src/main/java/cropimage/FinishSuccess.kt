/*
 * Success event carrying the saved URIs of both cropped images.
 */
package cropimage

import android.net.Uri
import androidx.compose.runtime.Immutable

@Immutable
internal data class FinishSuccess(
    val beforeImageUri: Uri,
    val afterImageUri: Uri?,
) : UiState()
