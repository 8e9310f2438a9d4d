package app.restoration.mode

/** The restored photo with its before/after split. */
data object ResultPreviewMode : PreviewMode {
    override val key: String = "result"
}
