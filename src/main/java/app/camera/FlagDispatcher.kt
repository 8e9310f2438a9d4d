package app.camera

/** The dispatcher that ToolActionTask kind 11 hands a ViewModelRunner with its flag (no member of it is called). */
interface FlagDispatcher
