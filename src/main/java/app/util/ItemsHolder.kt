package app.util

/** A stable holder of a list's items (a screen's list parameter). */
class ItemsHolder(val items: List<*>)
