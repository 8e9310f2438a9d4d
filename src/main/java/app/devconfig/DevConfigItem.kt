package app.devconfig

/** A row of the developer options list. */
sealed class DevConfigItem
