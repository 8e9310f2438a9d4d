// Compose ui's Android composition locals as the lowered screens read them (the getters of the library's
// AndroidCompositionLocals_androidKt file class, which Kotlin code cannot name).
package platform

import android.content.res.Configuration
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner

object AndroidCompositionLocals_androidKt {
    @JvmStatic
    fun getLocalConfiguration(): ProvidableCompositionLocal<Configuration> = LocalConfiguration

    @JvmStatic
    fun getLocalLifecycleOwner(): ProvidableCompositionLocal<LifecycleOwner> = androidx.lifecycle.compose.LocalLifecycleOwner

    /** LocalContext (UiHelpers.appNavHost reads it as `b`). */
    @JvmField
    val b: ProvidableCompositionLocal<android.content.Context> = LocalContext
}
