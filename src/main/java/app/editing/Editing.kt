package app.editing

/** The items now being edited ([ids]), as SelectionCallback's last kind hands them on. */
data class Editing(val ids: List<*>)
