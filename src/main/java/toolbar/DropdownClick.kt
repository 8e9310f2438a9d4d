package toolbar

/** A tap on a tool menu's dropdown (SettingsContent kind 2), handed to the menu's callback. */
object DropdownClick
