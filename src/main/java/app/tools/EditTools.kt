package app.tools

import app.tool.intent.EditEntry

/** The Edit tools entry of the result's bar, which the tool menu (SettingsContent kind 2) labels apart. */
val EditTools: Tool = EditEntry.INSTANCE
