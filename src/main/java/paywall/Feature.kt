package paywall

/** One line of the trial paywall's feature list: its icon and its text. */
data class Feature(val iconRes: Int, val textRes: Int)
