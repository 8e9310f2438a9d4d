package app.presets

/** The presets screen as SwitchedFunction's kind 13 reads it: its [directions] (PresetsDirections). */
interface PresetsScreen {
    val directions: Any?
}
