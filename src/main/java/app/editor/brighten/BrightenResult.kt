package app.editor.brighten

/**
 * One-off events of the brighten screen.
 */
internal sealed class BrightenResult

/** Apply has started: the screen shows its saving overlay. */
internal object EnhanceSuccess : BrightenResult()

/** Apply failed: the overlay goes away and the screen stays. */
internal object EnhanceIdle : BrightenResult()

/** The image could not be loaded. */
internal object EmptyResultEvent : BrightenResult()
