package toolbar

/** A tap on a tool menu's action (SettingsContent kind 2), handed to the menu's callback. */
object ActionClick
