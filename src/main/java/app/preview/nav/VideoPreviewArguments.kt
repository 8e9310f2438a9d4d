/*
 * Plain value holder for video preview inputs, including preset and theme ids, and every field may
 * be null.
 */
package app.preview.nav

import android.net.Uri

data class VideoPreviewArguments(
    val customPrompt: String?,
    val promptId: String?,
    val presetId: Long?,
    val presetName: String?,
    val model: String?,
    val imageUri: Uri?,
    val themeId: Long?,
    val boostCost: Int?,
    val themeName: String?
)
