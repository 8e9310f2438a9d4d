package app.mivovia.data

import android.net.Uri

/** An AI video generation started on the server: kept so that a run the process lost can be followed again. */
data class MivoViaTask(
    val startTimestamp: Long,
    val transformationId: String,
    val requestId: String,
    val imageUri: Uri,
    val prompt: String?,
    val isRegeneration: Boolean,
)
