package app.devconfig

/** What the dev settings screen asks its view model to do: the developer options' actions, or closing. */
interface DevConfigCommand

/** Closes the dev settings screen. */
data object CloseDevConfig : DevConfigCommand
