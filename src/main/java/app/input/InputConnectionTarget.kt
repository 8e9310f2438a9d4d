package app.input

import android.view.View

/** The [view] a plain input connection is opened on (SwitchFunction0 kind 25). */
class InputConnectionTarget(val view: View)
