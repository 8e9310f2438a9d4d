package flags

/** The flag that ToolActionTask kind 11 hands a ViewModelRunner (no member of it is called). */
interface FlagSpec
