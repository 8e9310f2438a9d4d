/*
 * Immutable preview state: the preset's name, theme, prompt id and image URL, a loading flag, and
 * an optional result as a Uri and as an e_2, both null by default.
 */
package app.avatar.preview

import android.net.Uri
import p0.e_2

data class WelraTroPreviewState(
    val presetName: String,
    val presetTheme: String,
    val presetPromptId: String,
    val presetImageUrl: String,
    val isLoading: Boolean,
    val resultImageUri: Uri? = null,
    val resultImageBitmap: e_2? = null,
)
