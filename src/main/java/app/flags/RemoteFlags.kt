package app.flags

import app.config.flags.RemoteValue

/** The remote flags whose lazy values SwitchFunction0 kinds 26, 27 ("YES") and 28 ("VARIANT") read. */
typealias ToggleFlag = RemoteValue
typealias SwitchFlag = RemoteValue
typealias VariantFlag = RemoteValue
