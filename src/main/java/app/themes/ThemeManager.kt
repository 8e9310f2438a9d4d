package app.themes

/**
 * Selects a theme by its id (app.camera.ActionRunner kind 16, once its dialog flags are set). Written from that one
 * call: no file of the tree builds that kind or says more of it.
 */
fun interface ThemeManager {
    fun select(themeId: Long)
}
