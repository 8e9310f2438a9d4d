/*
 * Bundles one immutable snapshot of prompt, optional image URI, aspect ratio, boost cost, three
 * visibility flags and a word set; only showAspectRatioButton has a default (false).
 */
package app.aigeneration

import android.net.Uri
import app.aigeneration2.AiGenerationType
import ai.params.AspectRatio
import prompt.PromptText

data class AiGenerationScreenState(
    val type: AiGenerationType,
    val boostCost: Int,
    val promptText: PromptText,
    val selectedImageUri: Uri?,
    val selectedAspectRatio: AspectRatio,
    val showAspectRatioButton: Boolean = false,
    val showAspectRatioSheet: Boolean,
    val showErrorDialog: Boolean,
    val nsfwWords: Set<String>
)
