package app.renvirex

/** The presets screen's back event: its top bar (PresetScreenContent kind 0) hands it to the screen's callback. */
object OnBackClicked
