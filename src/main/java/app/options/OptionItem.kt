package app.options

/** One option of an options list: its [key] (what is handed back when it is chosen) and its [title] text. */
data class OptionItem(val key: String, val title: Int)
