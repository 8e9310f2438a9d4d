package app.ui.misc

/**
 * The screen that asked to open the app's system settings.
 */
interface SettingsRequester
