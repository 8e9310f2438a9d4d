package app.themetasks

/** A theme as app.camera.ActionRunner kind 16 selects it: by its [themeId]. */
interface ThemeItem {
    val themeId: Long
}
