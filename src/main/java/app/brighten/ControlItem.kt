package app.brighten

/** The brighten view model's one-off events to its screen. */
sealed class ControlItem

/** The photo could not be loaded: the tool closes. */
object CacheStore : ControlItem()
