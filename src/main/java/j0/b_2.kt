// Compose UI's Android autofill manager (AndroidAutofillManager) under the shrunk name its rect callback
// (app.navigation.screens.PresetItemsLambda's last kind) reads: [a] its platform manager, [c] the view it
// serves, [f] the rectangle it reuses for a node's bounds.
package j0

import android.graphics.Rect
import android.view.View

class b_2(@JvmField val a: Platform, @JvmField val c: View, @JvmField val f: Rect) {
    /** The platform side: [b] is the system's AutofillManager. */
    class Platform(@JvmField val b: Any?)
}
