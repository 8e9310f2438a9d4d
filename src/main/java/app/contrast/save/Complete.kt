/*
 * Immutable result record of a finished transformation, holding the first transformed file, all
 * transformed files and the request id.
 */
package app.contrast.save

import java.io.File
import org.json.JSONObject

internal data class Complete(
    val serviceName: String,
    val transformationId: String,
    val preparedOriginalMediaFile: File?,
    val extraMediaId: String?,
    val transformedFile: File,
    val transformedFiles: List<File>,
    val resultArgs: JSONObject?,
    val requestId: String
) : ResultEvent()
