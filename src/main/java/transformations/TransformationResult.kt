package transformations

import android.net.Uri

/** An AI transformation's result as a results list shows it: its output, once it is made. */
data class TransformationResult(val outputUri: Uri?)
