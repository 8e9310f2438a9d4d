package app.devconfig

/** A developer-option value as the options screen shows it. */
sealed class DevConfigValue
