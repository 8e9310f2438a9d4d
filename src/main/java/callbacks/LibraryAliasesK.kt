// The names under which the decompiled tree uses these library classes, joined to the real ones.
package callbacks

import android.app.Application

/** The app's activity lifecycle callbacks, as the Application's dispatcher receives them. */
typealias ActivityCallbackList = Set<Application.ActivityLifecycleCallbacks>
