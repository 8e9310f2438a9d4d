package app.restoration

/** A message the restoration preview shows over itself. */
data class RestorationNotice(val title: String, val message: String)
