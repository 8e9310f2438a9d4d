package app.items

/** An item that a tool's option shows by its [name]. */
class ItemWithName(val name: String)
