/*
 * Filter event reporting a successful finish, with the URI of the resulting image.
 */
package filters

import android.net.Uri

internal data class FinishSuccess(
    val afterImageUri: Uri,
) : FilterEvent()
