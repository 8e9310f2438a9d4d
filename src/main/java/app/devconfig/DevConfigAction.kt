package app.devconfig

/** What the developer options screen asks its view model to do. */
sealed class DevConfigAction : DevConfigCommand
