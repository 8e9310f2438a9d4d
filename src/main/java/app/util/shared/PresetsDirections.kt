package app.util.shared

/** The presets screen's directions as SwitchedFunction's kind 13 reads them: its [navigation] channel and [paywallRoute]. */
interface PresetsDirections {
    val navigation: Any?
    val paywallRoute: Any?
}
