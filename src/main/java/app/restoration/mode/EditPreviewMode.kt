package app.restoration.mode

/** The restored photo with its edit tools. */
data object EditPreviewMode : PreviewMode {
    override val key: String = "edit"
}
