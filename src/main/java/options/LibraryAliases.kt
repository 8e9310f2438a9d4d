// The names under which the decompiled tree uses these library classes, joined to the real ones.
package options

typealias Options = okio.Options

/** The developer options' on/off flags (the dev settings' commands look them up by name). */
typealias BooleanOption = devflags.FeatureFlag

/** The developer options' text values. */
typealias TextOption = devflags.RemoteKey
