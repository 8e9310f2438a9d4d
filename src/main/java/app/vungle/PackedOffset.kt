package app.vungle

/** A packed position as SwitchFunction0 kind 0 reads it: the held Long of app.density.PackedOffset. */
typealias PackedOffset = app.density.PackedOffset
