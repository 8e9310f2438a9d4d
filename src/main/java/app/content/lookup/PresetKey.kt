package app.content.lookup

/** The lower-cased name, category and gender a saved generation and a preset are matched by. */
data class PresetKey(val name: String, val category: String?, val gender: String?)
