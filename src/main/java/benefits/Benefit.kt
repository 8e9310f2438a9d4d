package benefits

/** One line of a paywall's benefit list: its text (bold up to the first ':') and its icon. */
data class Benefit(val textRes: Int, val iconRes: Int) {
    /** The text, under the name the upgrade's benefit row reads. */
    val titleRes: Int get() = textRes
}
