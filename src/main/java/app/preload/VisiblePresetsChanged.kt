package app.preload

/** The presets now on screen ([presetIds]), as SelectionCallback kind 0 hands them on. */
data class VisiblePresetsChanged(val presetIds: List<*>)
