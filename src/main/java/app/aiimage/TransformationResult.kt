package app.aiimage

import android.net.Uri

/** A transformation started from a result screen: its id and, once it has finished, its result. */
data class TransformationResult(val transformationId: String, val resultUri: Uri?)
