package app.input

import android.view.View

/** The [view] whose input method manager SwitchFunction0 kind 24 looks up. */
class InputMethodHolder(val view: View)
