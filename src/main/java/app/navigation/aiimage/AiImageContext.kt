package app.navigation.aiimage

/**
 * What the AI image screen's body (AppUtils.EditorScreen) shows beside the image: the [prompt] the image is made
 * from, whether it may be edited ([editablePrompt], a prompt's image), and the share of the result ([share]).
 */
class AiImageContext(val prompt: String?, val editablePrompt: Boolean, val share: () -> Unit)
