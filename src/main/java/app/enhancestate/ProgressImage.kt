package app.enhancestate

import android.net.Uri
import results.ToastState

/**
 * A tool's run on the result, as the result screen shows it: over the photo [beforeImageUri], the run's hint [state]
 * (its title, and whether it is still loading; the result view model's progress).
 */
data class ProgressImage(val beforeImageUri: Uri, val state: ToastState)
