/*
 * State event reporting a finished transformation with its transformed file and optional result
 * details.
 */
package app.enhance

import java.io.File
import org.json.JSONObject

data class Complete(
        val transformationId: String,
        val preparedOriginalImageFile: File?,
        val extraImageId: String?,
        val transformedFile: File,
        val resultArgs: JSONObject?
) : StateEvent()
