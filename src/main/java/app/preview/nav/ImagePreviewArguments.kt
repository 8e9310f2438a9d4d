/*
 * Plain value holder for image preview inputs, and every field may be null.
 */
package app.preview.nav

data class ImagePreviewArguments(
    val imageUri: String?,
    val customPrompt: String?,
    val generationType: String?,
    val aspectRatio: String?,
    val boostCost: Int?
)
