package app.settings

/**
 * Callers pass arrowReplacementText together with hasArrow = false.
 */
data class SettingsSectionEntry(
    val entryNameTextRes : Int ,
    val hasArrow: Boolean = true,
    val hasToggle: Boolean = false,
    val toggleValue: Boolean = false,
    val arrowReplacementText: String? = null,
    val trailingText: String? = null,
    val action: SettingsEntryAction? = null,
    /** The text in place of the arrow as a string resource (the tools panel's settings builder gives it so). */
    val arrowReplacementTextRes: Int? = null,
)
