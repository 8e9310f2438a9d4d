package settings

/** A row of the settings list under the name the tools panel's settings builder uses. */
typealias SettingsItem = app.settings.SettingsSectionEntry

/** A row whose arrow gives way to the text of the string resource [arrowReplacementText]. */
fun SettingsItem(entryNameTextRes: Int, hasArrow: Boolean, arrowReplacementText: Int, action: SettingsAction? = null): SettingsItem =
    SettingsItem(entryNameTextRes, hasArrow, action = action, arrowReplacementTextRes = arrowReplacementText)
