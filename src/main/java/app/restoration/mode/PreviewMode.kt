package app.restoration.mode

/** What the restoration preview shows: the result ([ResultPreviewMode]) or its edit tools ([EditPreviewMode]). */
sealed interface PreviewMode {
    val key: String
}
