package dialogwindow

import androidx.compose.ui.window.DialogProperties

/** A dialog window's options: dismissed by back and by a tap outside, platform default width. */
fun DialogOptions(dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean, usePlatformDefaultWidth: Boolean): DialogProperties =
    DialogProperties(dismissOnBackPress, dismissOnClickOutside, usePlatformDefaultWidth = usePlatformDefaultWidth)

/**
 * The options with the defaults taken for the parameters whose bit is set in [defaults] (bit 0 the
 * back press, bit 1 the tap outside: both dismiss); the platform default width is not used.
 */
fun DialogOptions(defaults: Int): DialogProperties =
    DialogOptions((defaults and 1) != 0, (defaults and 2) != 0, false)
