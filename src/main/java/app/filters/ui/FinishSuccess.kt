/*
 * Carries the resulting image's Uri as a FilterState.
 */
package app.filters.ui

import android.net.Uri

data class FinishSuccess(val afterImageUri: Uri) : FilterState()
