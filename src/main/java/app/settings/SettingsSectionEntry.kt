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
) {
    /** The entry as the panel lambdas build it: [defaults] marks the arguments left at their defaults (bit n: the n-th). */
    constructor(
        entryNameTextRes: Int, hasArrow: Boolean, hasToggle: Boolean, arrowReplacementText: String?, trailingText: String?,
        action: SettingsEntryAction?, defaults: Int,
    ) : this(
        entryNameTextRes, if (defaults and 2 != 0) true else hasArrow, if (defaults and 4 != 0) false else hasToggle, false,
        if (defaults and 16 != 0) null else arrowReplacementText, if (defaults and 32 != 0) null else trailingText, action,
    )
}
